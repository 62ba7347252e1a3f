/*
 * Process-wide registry that pairs a page or presenter with the Disposable of each request it
 * starts, holding both weakly in an ArrayMap so the registry does not keep them alive. add stores
 * a new pair. dispose(object) cancels and removes each live pair whose key refers to an object
 * equal to the argument, and disposeAll does the same for every pair. BaseFragment.onDestroy calls
 * dispose(this).
 */
package com.zalronix.zybuilder.net;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.collection.ArrayMap;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Set;

/**
 * 管理RxJava Disposable,防止内存泄漏
 * 使用弱引用，不阻碍GC
 */
public class DisposableRegistryImpl implements DisposableRegistry<Object> {
    private static DisposableRegistryImpl instance;

    /**
     * Each add creates a new WeakReference key, and WeakReference compares by identity, so adding
     * the same page twice keeps two entries, both later cancelled by dispose(page).
     */
    private ArrayMap<WeakReference<Object>, WeakReference<Disposable>> disposables;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private DisposableRegistryImpl() {
        disposables = new ArrayMap<>();
    }

    /**
     * Created lazily on first call; the second null check under the class lock stops two threads
     * from both creating one.
     */
    public static DisposableRegistryImpl getInstance() {
        if (instance == null) {
            synchronized (DisposableRegistryImpl.class) {
                if (instance == null) {
                    instance = new DisposableRegistryImpl();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void disposeAll() {
        if (disposables.isEmpty()) {
            return;
        }
        Set<WeakReference<Object>> keys = disposables.keySet();
        Iterator<WeakReference<Object>> iterator = keys.iterator();
        while (iterator.hasNext()) {
            WeakReference<Object> reference = iterator.next();
            if (reference != null) {
                // Entries whose Disposable was collected or already disposed are not removed by
                // this loop.
                Disposable disposable = disposables.get(reference).get();
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    // Entries are removed through the keySet iterator, so no entry is skipped.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 结束某一个Presenter,引用的网络请求
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void dispose(Object object) {
        if (object == null) {
            return;
        }
        // Any exception thrown during the scan is swallowed, and the entries not yet visited stay
        // in the map.
        try {
            if (disposables.isEmpty()) {
                return;
            }
            Set<WeakReference<Object>> keys = disposables.keySet();
            Iterator<WeakReference<Object>> iterator = keys.iterator();
            while (iterator.hasNext()) {
                WeakReference<Object> reference = iterator.next();
                // A key whose referent has been collected returns null from get() and so never
                // matches.
                if (reference != null && object.equals(reference.get())) {
                    Disposable disposable = disposables.get(reference).get();
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 添加
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void add(Object object, Disposable disposable) {
        try {
            disposables.put(new WeakReference<Object>(object), new WeakReference<Disposable>(disposable));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void clear() {
        if (disposables.isEmpty()) {
            return;
        }
        // Drops every pair without disposing any of them.
        disposables.clear();
    }

    /**
     * 移除
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object object) {
        if (disposables.isEmpty()) {
            return;
        }
        // Uses the argument itself as the key, without disposing anything; the keys stored by add
        // are WeakReference wrappers.
        disposables.remove(object);
    }
}
