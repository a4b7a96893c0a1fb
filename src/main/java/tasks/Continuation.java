package tasks;

public interface Continuation {
  Object getPriority(Task task);
}
