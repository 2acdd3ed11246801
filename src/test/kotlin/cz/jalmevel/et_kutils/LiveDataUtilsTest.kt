package cz.jalmevel.et_kutils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveDataUtilsTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun observeOnceTakesOnlyTheFirstValueAndLetsGo() {
        val data = MutableLiveData<Int>()
        val seen = mutableListOf<Int>()
        data.observeOnce(Observer { seen.add(it) })
        data.value = 1
        data.value = 2
        assertEquals(listOf(1), seen)
        assertFalse(data.hasObservers())
    }

    @Test
    fun ownerObserveOnceWaitsForTheStartedOwner() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val data = MutableLiveData(1)
        val seen = mutableListOf<Int>()
        owner.observeOnce(data) { seen.add(it) }
        assertTrue(seen.isEmpty())
        owner.registry.currentState = Lifecycle.State.STARTED
        data.value = 2
        assertEquals(listOf(1), seen)
    }

    @Test
    fun doubleTriggerPairsTheLatestValues() {
        val place = MutableLiveData<String>()
        val plate = MutableLiveData<String>()
        val pairs = mutableListOf<Pair<String?, String?>>()
        DoubleTrigger(place, plate).observeForever { pairs.add(it) }
        place.value = "P1"
        plate.value = "1AB2345"
        place.value = "P2"
        assertEquals(listOf("P1" to null, "P1" to "1AB2345", "P2" to "1AB2345"), pairs)
    }

    @Test
    fun devModeSwitchesPersist() {
        appContext = RuntimeEnvironment.getApplication()
        assertFalse(DevPrefs.isDevOrDebug())
        DevPrefs.setDebugMode(true)
        assertTrue(DevPrefs.isDevOrDebug())
        assertFalse(DevPrefs.getDevMode())
    }
}
