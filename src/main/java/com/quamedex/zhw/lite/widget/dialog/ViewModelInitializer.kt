/*
 * Returns the PersonInfoVM scoped to the given fragment, so repeated calls get the same instance
 * from its ViewModelStore.
 */
package com.quamedex.zhw.lite.widget.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quamedex.zhw.lite.ui.personinfo.PersonInfoVM

class ViewModelInitializer(private val fragment: Fragment) :
    Function0<PersonInfoVM> {
    override fun invoke(): PersonInfoVM {

        return ViewModelProvider(fragment).get(PersonInfoVM::class.java)
    }
}
