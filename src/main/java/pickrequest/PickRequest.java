/*
 * Carries the kind of media a pick asks for; the field starts null.
 */
package pickrequest;

import visualmedia.SinglePick;

public final class PickRequest {
  public SinglePick.MediaKind mediaKind;
}
