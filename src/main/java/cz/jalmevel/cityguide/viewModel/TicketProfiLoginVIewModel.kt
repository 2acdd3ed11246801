/*
 * Backs a login form whose send button is enabled only while both login and password are filled
 * in.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TicketProfiLoginVIewModel : ViewModel(){
    val login by lazy { MutableLiveData<String>() }
    val password by lazy { MutableLiveData<String>() }

    val sendButtonEnable by lazy {
        val sendEnable = MediatorLiveData<Boolean>()
        // Reads both current values, so a change to either field re-checks both. Null or
        // whitespace-only text counts as empty.
        val action = {
            sendEnable.postValue(!login.value.isNullOrBlank() && !password.value.isNullOrBlank())
        }

        sendEnable.addSource(login) {
            action()
        }
        sendEnable.addSource(password) {
            action()
        }
        sendEnable
    }
}
