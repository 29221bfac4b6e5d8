// Stand-in for MPAndroidChart (not served): the legend; it is never drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
