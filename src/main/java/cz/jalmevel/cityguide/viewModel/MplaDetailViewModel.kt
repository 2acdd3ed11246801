/*
 * Turns a payment id into screen state: setting paymentId starts a repository lookup, and the
 * resulting Resource stream feeds three mediators that give a loading flag, the successful payment
 * and an error message. The mediators observe paymentRes only while they have observers
 * themselves, and a new paymentId makes switchMap drop the previous lookup's stream.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.TypeConvertors
import cz.jalmevel.cityguide.model.MPLAPaymentRes
import cz.jalmevel.cityguide.repository.MPLARepository
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status

class MplaDetailViewModel : ViewModel() {
    val paymentId: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * A null id maps to AbsentLiveData instead of a repository call, so setting paymentId to null
     * stops the lookup.
     */
    val paymentRes: LiveData<Resource<MPLAPaymentRes>> by lazy {
        Transformations.switchMap(paymentId) {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                MPLARepository.getMplaPayment(it)
            }
        }
    }

    val loading: MediatorLiveData<Boolean> by lazy {
        val mld = MediatorLiveData<Boolean>()
        mld.addSource(paymentRes) {
            mld.postValue(it.status == Status.LOADING)
        }
        mld
    }

    val paymentResVal: MediatorLiveData<MPLAPaymentRes> by lazy {
        val mld = MediatorLiveData<MPLAPaymentRes>()
        mld.addSource(paymentRes) {
            // LOADING and error states post nothing here, so the last successful payment stays
            // visible.
            if (it.status == Status.SUCCESS && it.data != null) {
                mld.postValue(it.data)
            }
        }
        mld
    }

    val error: MediatorLiveData<MPError> by lazy {
        val mld = MediatorLiveData<MPError>()

        mld.addSource(paymentRes) {
            // When parsing gives null or no error text, the generic fallback message is shown
            // instead.
            val errorObj = TypeConvertors().mplaErrorFromJson(it.message)

            // Posting null clears an earlier error once a new load starts or a payload arrives;
            // SUCCESS with null data matches no branch and leaves the error unchanged.
            if (it.status == Status.LOADING || (it.status == Status.SUCCESS && it.data != null)) {
                mld.postValue(null)
            } else if (it.status == Status.ERROR || it.status == Status.ERROR_AUTHORIZATION) {
                mld.postValue(MPError("Chyba", errorObj?.error ?: "Neznámá chyba"))
            } else if (it.status == Status.ERROR_CONNECTION) {
                mld.postValue(MPError("Chyba", "Chyba připojení"))
            }
        }

        return@lazy mld
    }
}
