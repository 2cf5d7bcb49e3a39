/*
 * Adds no members of its own to BaseModule and TabMineContract.Model.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.contract.TabMineContract;

public class TabMineModel extends BaseModule implements TabMineContract.Model {
}
