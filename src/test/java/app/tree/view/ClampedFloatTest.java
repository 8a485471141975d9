/*
 * Checks that ClampedFloat keeps 0.25 unchanged and moves -0.5 up to 0 and 1.2 down to 1.
 */
package app.tree.view;

import static org.junit.Assert.*;

import org.junit.Test;

public class ClampedFloatTest
{
   @Test
   public void valuesOutsideZeroToOneAreClamped()
   {
      final ClampedFloat value = new ClampedFloat();
      value.setValue(0.25f);
      assertEquals(0.25f, value.getValue(), 0);
      value.setValue(-0.5f);
      assertEquals(0.0f, value.getValue(), 0);
      value.setValue(1.2f);
      assertEquals(1.0f, value.getValue(), 0);
   }
}
