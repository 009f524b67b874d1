package app.chat;

/** Callbacks a component receives as its host view or screen moves through its lifecycle. */
public interface LifecycleCallbacks {
    void onAttach();

    void onDetach();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();
}
