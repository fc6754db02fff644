/*
 * Keeps two integer LiveData values, a type and a state, that survive configuration changes; each
 * getter creates its LiveData on first use holding 0, and each setter writes into it.
 */
package com.torvato.module_hp_puzzle.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HpPuzzleEditViewModel extends ViewModel {
    private MutableLiveData<Integer> currentType;

    public MutableLiveData<Integer> getCurrentType() {
        if (currentType == null) {
            currentType = new MutableLiveData<>();
            currentType.setValue(0);
        }
        return currentType;
    }

    public void setCurrentType(int value) {
        // Needs getCurrentType() to have run first, or the field is still null and this throws
        // NullPointerException; setValue must be called on the main thread.
        currentType.setValue(value);
    }

    private MutableLiveData<Integer> currentState;

    public MutableLiveData<Integer> getCurrentState() {
        if (currentState == null) {
            currentState = new MutableLiveData<>();
            currentState.setValue(0);
        }
        return currentState;
    }

    public void setCurrentState(int value) {
        // Same rule as setCurrentType: call getCurrentState() first, and only from the main
        // thread.
        currentState.setValue(value);
    }
}
