/*
 * Empty model for the intro screen, built by BasePresenter.create.
 */
package com.velrarex.wallet.business.gasfree.create;

import com.velrarex.tron_base.frame.base.BaseModel;

public class GasFreeIntroduceModel extends BaseModel {
}
