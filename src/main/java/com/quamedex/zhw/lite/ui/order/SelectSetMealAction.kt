/*
 * Marks the set meal as selected in the view model's renter state and ticks its checkbox;
 * requireView throws if the fragment has no view.
 */
package com.quamedex.zhw.lite.ui.order

import com.quamedex.zhw.lite.databinding.FragmentPlaceOrderBinding

// 选中套餐
internal class SelectSetMealAction(
    private val fragment: PlaceOrderFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.localControlRenter.isSelectSetMeal = true
        FragmentPlaceOrderBinding.bind(fragment.requireView()).layoutSetMeal.cbSetMeal.isChecked = true
    }
}
