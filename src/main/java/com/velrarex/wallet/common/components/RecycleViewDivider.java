/*
 * Item decoration drawing a solid line of the given thickness and color, inset from the left by
 * leftMargin pixels.
 */
package com.velrarex.wallet.common.components;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class RecycleViewDivider extends DividerItemDecoration {
  public RecycleViewDivider(Context context, int orientation, int height, int color, int leftMargin) {
    super(context, orientation);
    ShapeDrawable line = new ShapeDrawable();
    line.setIntrinsicHeight(height);
    // Both sides take height so the line keeps that thickness whichever orientation the decoration
    // draws.
    line.setIntrinsicWidth(height);
    line.getPaint().setColor(color);
    setDrawable(new InsetDrawable(line, leftMargin, 0, 0, 0));
  }
}
