package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's MutableLiveData (Google's Maven only): holds a value. */
public class MutableLiveData<T> {
    private T mValue;

    public void setValue(T value) {
        // No main-thread check or observer dispatch here, unlike androidx.
        mValue = value;
    }

    public T getValue() {
        return mValue;
    }
}
