/*
 * Drives a parking-price screen and its payment step. A price request runs only when place and
 * plate, paired through DoubleTrigger, both hold non-null values; its Resource stream feeds the
 * parkigResVal, loading and error mediators. Separately, setting mplaPaymentReq starts
 * processMplaPayment, whose stream feeds loadingPayment and errorPayment. Each mediator observes
 * its source only while it is observed itself, and switchMap drops a superseded request's stream
 * when its trigger changes.
 */
package cz.jalmevel.cityguide.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import cz.jalmevel.cityguide.TypeConvertors
import cz.jalmevel.cityguide.model.MPLAPaymentReq
import cz.jalmevel.cityguide.model.MPLAPaymentRes
import cz.jalmevel.cityguide.model.MplaPriceRes
import cz.jalmevel.cityguide.repository.MPLARepository
import cz.jalmevel.et_kutils.DoubleTrigger
import cz.jalmevel.et_kutils.network.util.AbsentLiveData
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status

class MplaPriceViewModel : ViewModel() {
    val place: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val plate: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val parkingRes: LiveData<Resource<MplaPriceRes>> by lazy {
        // If either value of the pair is null, AbsentLiveData is returned and getPriceOnStreet is
        // not called, so a half-filled form causes no request.
        Transformations.switchMap(DoubleTrigger(place, plate)) {
            val first = it.first
            val second = it.second

            if (first != null && second != null) {
                MPLARepository.getPriceOnStreet(first, second)
            } else {
                AbsentLiveData.create()
            }
        }
    }

    val parkigResVal: MediatorLiveData<MplaPriceRes> by lazy {
        val mld = MediatorLiveData<MplaPriceRes>()
        // Only SUCCESS forwards data, which may itself be null; a null resource clears the value,
        // while LOADING and error states keep the last price shown.
        mld.addSource(parkingRes) { res ->
            if (res != null && res.status == Status.SUCCESS) {
                mld.postValue(res.data)
            } else if (res == null) {
                mld.postValue(null)
            }
        }
        mld
    }

    val loading: MediatorLiveData<Boolean> by lazy {
        val mld = MediatorLiveData<Boolean>()
        mld.addSource(parkingRes) {
            // The safe call turns a null resource into false instead of failing on it.
            mld.postValue(it?.status == Status.LOADING)
        }
        mld
    }

    val error: MediatorLiveData<MPError> by lazy {
        val mld = MediatorLiveData<MPError>()

        mld.addSource(parkingRes) {
            if (it != null) {
                val errorObj = TypeConvertors().mplaErrorFromJson(it.message)
                if (it.status == Status.LOADING) {
                    mld.postValue(null)
                } else if (it.status == Status.SUCCESS) {
                    // A successful response clears the error only when both data and data.list are
                    // present; a successful response missing either matches no posting branch and
                    // leaves the previous error showing.
                    if (it.data != null) {
                        if (it.data?.list != null) {
                            mld.postValue(null)
                        } else if (it.status == Status.ERROR || it.status == Status.ERROR_AUTHORIZATION) {
                            mld.postValue(MPError("Chyba", errorObj?.error ?: "Neznámá chyba"))
                        } else if (it.status == Status.ERROR_CONNECTION) {
                            mld.postValue(MPError("Chyba", "Chyba připojení"))
                        }
                    } else if (it.status == Status.ERROR || it.status == Status.ERROR_AUTHORIZATION) {
                        mld.postValue(MPError("Chyba", errorObj?.error ?: "Neznámá chyba"))
                    } else if (it.status == Status.ERROR_CONNECTION) {
                        mld.postValue(MPError("Chyba", "Chyba připojení"))
                    }
                } else if (it.status == Status.ERROR || it.status == Status.ERROR_AUTHORIZATION) {
                    mld.postValue(MPError("Chyba", errorObj?.error ?: "Neznámá chyba"))
                } else if (it.status == Status.ERROR_CONNECTION) {
                    mld.postValue(MPError("Chyba", "Chyba připojení"))
                }
            }
        }

        return@lazy mld
    }

    // ----------- Payment -----------

    val mplaPaymentReq: MutableLiveData<MPLAPaymentReq> by lazy { MutableLiveData<MPLAPaymentReq>() }

    /**
     * Same null guard as the price stream: a null request yields AbsentLiveData instead of calling
     * processMplaPayment.
     */
    val paymentRes: LiveData<Resource<MPLAPaymentRes>> by lazy {
        Transformations.switchMap(mplaPaymentReq) {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                MPLARepository.processMplaPayment(it)
            }
        }
    }

    val loadingPayment: MediatorLiveData<Boolean> by lazy {
        val mld = MediatorLiveData<Boolean>()
        mld.addSource(paymentRes) {
            mld.postValue(it.status == Status.LOADING)
        }
        mld
    }

    val errorPayment: MediatorLiveData<MPError> by lazy {
        val mld = MediatorLiveData<MPError>()

        mld.addSource(paymentRes) {
            TypeConvertors().mplaErrorFromJson(it.message)

            // Unlike the price error, both error statuses here show one fixed message rather than
            // text parsed from the server; SUCCESS with null data leaves the previous error in
            // place.
            if (it.status == Status.LOADING || (it.status == Status.SUCCESS && it.data != null)) {
                mld.postValue(null)
            } else if (it.status == Status.ERROR || it.status == Status.ERROR_AUTHORIZATION) {
                mld.postValue(MPError("Chyba", "Zkuste potažením směrem dolů obnovit cenovou nabídku."))
            } else if (it.status == Status.ERROR_CONNECTION) {
                mld.postValue(MPError("Chyba", "Chyba připojení"))
            }
        }

        return@lazy mld
    }
}
