package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** LiveData whose value is set from any thread: at once on the main thread, else posted. */
class SettableLiveData<T> : MutableLiveData<T>() {
    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
