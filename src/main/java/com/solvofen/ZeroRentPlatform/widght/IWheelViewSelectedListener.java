/*
 * Callback contract that hands over a selected position together with the list that position
 * indexes.
 */
package com.solvofen.ZeroRentPlatform.widght;

import java.util.List;

/**
 * 滚轮选中项变化回调
 */
public interface IWheelViewSelectedListener {
    void onItemSelected(int position, List<?> list);
}
