/*
 * Holds a group of disposables and disposes them together. They are stored in an OpenHashSet when
 * mode is 0 and in a LinkedList otherwise, and the two branches otherwise behave alike. A volatile
 * disposed flag is read before locking and read again inside synchronized(this), so the common
 * path skips the lock and racing calls still agree. Once disposed, the container stays disposed.
 */
package rx.disposable;

import util.ComparisonUtils;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, wx.a_2 {
    
    /**
     * 0 selects the hash set, where equal items collapse. Any other value selects a list, which
     * keeps insertion order and duplicates, and removes only the first equal entry.
     */
    public final int mode;
    
    /**
     * Created on first add and set to null on dispose. Its runtime type follows mode, so it may
     * only be cast to the matching collection.
     */
    public Object resources;
    
    public CompositeDisposable(int mode) { this.mode = mode; }
    
    public volatile boolean disposed;
    
    // Removes the given disposable without disposing it
    @Override
    public final boolean a(Disposable disposable) {
        // Returns true only when the item was present and removed. It returns false after dispose,
        // before any add, or when the item is absent. A null argument throws NullPointerException
        // first.
        switch (mode) {
            case 0: {
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }
                    
                    OpenHashSet<Disposable> set = (OpenHashSet<Disposable>) this.resources;
                    if (set == null || !set.remove(disposable)) {
                        return false;
                    }
                }
                return true;
            }
            default: {
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (disposed) {
                    return false;
                }
                synchronized (this) {
                    if (disposed) {
                        return false;
                    }
                    
                    List<Disposable> set = (List<Disposable>) this.resources;
                    if (set == null || !set.remove(disposable)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
    
    /**
     * Returns true once the item is stored. If the container is already disposed, or becomes
     * disposed before the lock is taken, the argument is disposed instead and false is returned.
     */
    public final boolean add(Disposable disposable) {
        switch (mode) {
            case 0: {
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            OpenHashSet<Disposable> set = (OpenHashSet<Disposable>) resources;
                            if (set == null) {
                                set = new OpenHashSet<>();
                                resources = set;
                            }
                            set.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            }
            default: {
                if (!disposed) {
                    synchronized (this) {
                        if (!disposed) {
                            List<Disposable> set = (List<Disposable>) resources;
                            if (set == null) {
                                set = new LinkedList<>();
                                resources = set;
                            }
                            
                            set.add(disposable);
                            
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            }
        }
    }
    
    /**
     * Disposes the item only if a removed it. An item not held here, or any item after dispose, is
     * left alone and false is returned.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        switch (mode) {
            case 0:
                if (a(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (a(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
        }
    }
    
    @Override
    public final void dispose() {
        List<Throwable> errors = null;
        switch (mode) {
            case 0: {
                if (disposed) {
                    return;
                }
                
                OpenHashSet<Disposable> set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    
                    // The flag is set and the store detached under the lock, so concurrent add and
                    // a see the container as disposed. Members are then disposed outside the lock,
                    // exactly once.
                    disposed = true;
                    set = (OpenHashSet<Disposable>) resources;
                    resources = null;
                }
                
                if (set != null) {
                    // keys() exposes the hash table's backing array, which has empty null slots;
                    // the instanceof test skips them.
                    for (Object o : set.keys()) {
                        if (o instanceof Disposable) {
                            try {
                                ((Disposable) o).dispose();
                            } catch (Throwable ex) {
                                // Errors that throwIfFatal lets through are collected so every
                                // remaining member still gets disposed.
                                ComparisonUtils.throwIfFatal(ex);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }
                                errors.add(ex);
                            }
                        }
                    }
                    // A single failure is rethrown through ExceptionHelper.wrapOrThrow, which
                    // wraps checked exceptions and throws the rest as they are. Two or more
                    // failures become one CompositeException.
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw ExceptionHelper.wrapOrThrow(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
                return;
            }
            default: {
                if (disposed) {
                    return;
                }
                List<Disposable> set;
                synchronized (this) {
                    if (disposed) {
                        return;
                    }
                    
                    disposed = true;
                    set = (List<Disposable>) this.resources;
                    resources = null;
                }
                
                if (set != null) {
                    // Members are disposed in insertion order, and a duplicate is disposed once
                    // per entry.
                    for (Disposable disposable : set) {
                        try {
                            disposable.dispose();
                        } catch (Throwable ex) {
                            ComparisonUtils.throwIfFatal(ex);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(ex);
                        }
                    }
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw ExceptionHelper.wrapOrThrow(errors.get(0));
                        }
                        throw new CompositeException(errors);
                    }
                }
            }
        }
    }
    
    @Override
    public final boolean isDisposed() {
        // Both modes read the same volatile flag, without locking.
        switch (mode) {
            default:
                return disposed;
            case 0:
                return disposed;
        }
    }
    
}
