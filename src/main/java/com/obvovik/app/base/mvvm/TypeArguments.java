package com.obvovik.app.base.mvvm;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the ViewBinding and ViewModel classes a screen passes to its generic base class, and
 * inflates a binding through the generated static inflate method.
 */
final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * Walks up from the screen's own class and returns the first concrete type argument that is a
     * subtype of bound, so the most derived declaration wins.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> find(Class<?> owner, Class<? super T> bound) {
        for (Class<?> type = owner; type != null && type != Object.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) {
                    return (Class<T>) argument;
                }
            }
        }
        throw new IllegalStateException(owner.getName() + " does not name a " + bound.getSimpleName() + " type argument");
    }

    /**
     * Prefers inflate(LayoutInflater, ViewGroup, boolean) so the root gets the parent's layout
     * params without being attached; falls back to inflate(LayoutInflater).
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        Class<VB> bindingClass = find(owner, ViewBinding.class);
        try {
            try {
                Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return (VB) method.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException e) {
                Method method = bindingClass.getMethod("inflate", LayoutInflater.class);
                return (VB) method.invoke(null, inflater);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
