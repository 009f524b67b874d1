package androidx.savedstate;

import androidx.lifecycle.m_2;

public interface c_2 extends m_2 {
    a_2 getSavedStateRegistry();
}
