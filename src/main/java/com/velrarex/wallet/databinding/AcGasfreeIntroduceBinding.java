/*
 * View binding for the intro layout: inflate builds it with no parent, its root must be a
 * LinearLayout, and the create button and image are looked up once into fields.
 */
package com.velrarex.wallet.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrarex.wallet.R;

public final class AcGasfreeIntroduceBinding {
  private final LinearLayout rootView;
  public final Button btnCreate;
  public final ImageView ivCreate;

  private AcGasfreeIntroduceBinding(LinearLayout rootView) {
    this.rootView = rootView;
    btnCreate = rootView.findViewById(R.id.btn_create);
    ivCreate = rootView.findViewById(R.id.iv_create);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcGasfreeIntroduceBinding inflate(LayoutInflater inflater) {
    return new AcGasfreeIntroduceBinding((LinearLayout) inflater.inflate(R.layout.ac_gasfree_introduce, null, false));
  }
}
