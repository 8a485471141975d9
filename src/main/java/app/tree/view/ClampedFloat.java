/*
 * Holds a float kept between 0 and 1: setValue stores -0.5 as 0 and 1.2 as 1.
 */
package app.tree.view;

public final class ClampedFloat
{
   private float value;
   
   public float getValue()
   {
      return this.value;
   }
   
   public void setValue(final float newValue)
   {
      if (newValue < 0.0f)
      {
         this.value = 0.0f;
         return;
      }
      if (newValue > 1.0f)
      {
         this.value = 1.0f;
         return;
      }
      this.value = newValue;
   }
}
