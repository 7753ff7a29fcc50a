package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * A source of values that an observer subscribes to (subclasses say how the values are made in
 * subscribeActual), and a few shared helpers: the Gson the purchase details are stored with and
 * opening a link.
 */
public abstract class ContextOperatorsKt {
    /** Created by the first user that finds it null. */
    public static Gson gson;

    /** The chosen video filter, for the filter screen's preview (see VideoFilters). */
    public static FilterBase createFilter() {
        return VideoFilters.current();
    }

    /** The chosen video filter, for the transcoder that writes the filtered video. */
    public static FilterBase createConverter() {
        return VideoFilters.current();
    }

    /** Runs the source for one observer. */
    public abstract void subscribeActual(ResultObserver observer);

    public final void subscribe(ResultObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }

    /**
     * The same values, handed to the observer on the main thread (the scheduler given is the
     * main-thread one).
     */
    public final ContextOperatorsKt observeOn(Object scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        final ContextOperatorsKt upstream = this;
        final Handler handler = new Handler(Looper.getMainLooper());
        return new ContextOperatorsKt() {
            @Override
            public void subscribeActual(final ResultObserver observer) {
                upstream.subscribe(new ResultObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object t) {
                        handler.post(() -> observer.onNext(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.post(() -> observer.onError(e));
                    }

                    @Override
                    public void onComplete() {
                        handler.post(observer::onComplete);
                    }
                });
            }
        };
    }

    /** Throws NullPointerException with the message when value is null; returns value. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The element itself when it is the one under key, else null. */
    public static ContextElement getPolymorphicElement(ContextElement element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    /** The context without the element under key: empty when the element is that one. */
    public static CoroutineContext minusPolymorphicKey(ContextElement element, ContextKey key) {
        return element.getKey() == key ? EmptyCoroutineContext2.INSTANCE : element;
    }

    /**
     * The context holding both: the added context's elements replace base when they have its key.
     */
    public static CoroutineContext plusContext(CoroutineContext added, ContextElement base) {
        if (added == null || added == base) {
            return base;
        }
        if (added.get(base.getKey()) != null) {
            return added;
        }
        return new CombinedContext(added, base);
    }

    /** Two contexts seen as one: lookups try the first, then the second. */
    static final class CombinedContext implements CoroutineContext {
        final CoroutineContext first;
        final CoroutineContext second;

        CombinedContext(CoroutineContext first, CoroutineContext second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public Object fold(Object accumulator, ContextOperation operation) {
            return second.fold(first.fold(accumulator, operation), operation);
        }

        @Override
        public ContextElement get(ContextKey key) {
            ContextElement element = first.get(key);
            return element != null ? element : second.get(key);
        }

        @Override
        public CoroutineContext minusKey(ContextKey key) {
            CoroutineContext left = first.minusKey(key);
            CoroutineContext right = second.minusKey(key);
            if (left == first && right == second) {
                return this;
            }
            return right.plus(left);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return new CombinedContext(context, this);
        }
    }

    /**
     * Opens the link in whatever app handles it. Throws ActivityNotFoundException when none does;
     * callers catch it.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
