/*
 * Empty module base that concrete models extend to satisfy IBaseModule.
 */
package com.solvofen.ZeroRentPlatform.base.mvp;

public class BaseModule implements BaseContract.IBaseModule{
}
