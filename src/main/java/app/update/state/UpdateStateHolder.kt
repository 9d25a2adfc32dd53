/*
 * Holds one app-wide update state as LiveData starting at idle; setState assigns the value, so it
 * must run on the main thread.
 */
package app.update.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object UpdateStateHolder {

    private val mutableState: MutableLiveData<UpdateState> = MutableLiveData(IdleUpdateState)
    private val state: LiveData<UpdateState> = mutableState

    fun getCurrentState(): UpdateState? = state.value

    fun setState(newState: UpdateState) {
        mutableState.value = newState
    }

    fun getState(): LiveData<UpdateState> = state

}
