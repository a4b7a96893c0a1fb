package tasks;

public interface CompleteListener {
  void resetState(Task task);
}
