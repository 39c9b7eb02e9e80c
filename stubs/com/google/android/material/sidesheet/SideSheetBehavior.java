// Stand-in for the material library's SideSheetBehavior: the sizes its offset helpers read.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int childWidth;
    public int parentWidth;
    public int innerMargin;
}
