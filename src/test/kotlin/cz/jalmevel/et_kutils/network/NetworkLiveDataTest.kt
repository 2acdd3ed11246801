package cz.jalmevel.et_kutils.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import cz.jalmevel.et_kutils.network.experimental.zip
import cz.jalmevel.et_kutils.network.vo.Resource
import cz.jalmevel.et_kutils.network.vo.Status
import cz.jalmevel.et_kutils.network.vo.observeOnceWhenFinished
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkLiveDataTest {

    @Test
    fun zipWaitsForBothSourcesThenFollowsEither() {
        val a = MutableLiveData<Int>()
        val b = MutableLiveData<String?>()
        val seen = mutableListOf<Pair<Int, String?>>()
        a.zip(b).observeForever { seen += it }

        a.value = 1
        b.value = null
        a.value = 2

        assertEquals(listOf(1 to null, 2 to null), seen)
    }

    @Test
    fun observeOnceWhenFinishedPassesLoadingAndStopsAfterTheResult() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        val data = MutableLiveData<Resource<String>>()
        val seen = mutableListOf<Status>()
        data.observeOnceWhenFinished(owner) { seen += it.status }

        data.value = Resource.loading(null)
        data.value = Resource.error("down", null)
        data.value = Resource.success("late")

        assertEquals(listOf(Status.LOADING, Status.ERROR), seen)
    }
}
