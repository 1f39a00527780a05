/*
 * Declares no members; being abstract, only its subclasses can be instantiated.
 */
package screens;

public abstract class ScreenConstants {
  public ScreenConstants() {
  }
}
