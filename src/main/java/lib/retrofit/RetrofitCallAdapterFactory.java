/*
 * Makes every Retrofit method that returns Call<T> hand back a MainThreadCall. The wrapper
 * forwards each method to the wrapped call, but reposts the enqueue callbacks through a Handler on
 * the main looper. Callbacks receive the wrapper rather than the inner call, and execute stays on
 * the caller's thread. Return types other than a parameterized Call get null from get, leaving
 * them to other adapter factories.
 */
package lib.retrofit;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call 的回调都回到主线程
 */
public class RetrofitCallAdapterFactory extends CallAdapter.Factory {

    /**
     * One Handler shared by every call this factory wraps. Both onResponse and onFailure go
     * through it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // A raw Call has no type argument to read the body type from, so it is refused along with
        // non-Call types. Retrofit then asks the next factory and fails if none accepts.
        if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        // For Call<MusicListBean> this yields MusicListBean. For a wildcard such as Call<? extends
        // Foo> it yields the bound Foo, which is the type the converter parses into.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                return new MainThreadCall<>(call);
            }
        };
    }

    /**
     * An inner rather than static class, so every wrapper posts through the enclosing factory's
     * mainHandler.
     */
    public class MainThreadCall<T> implements Call<T> {
        public final Call<T> delegate;

        public MainThreadCall(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(@NonNull Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // The callback is posted even when the delegate already calls back on the main
                    // thread, so it always runs on a later turn of the main loop.
                    mainHandler.post(() -> callback.onResponse(MainThreadCall.this, response));
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    mainHandler.post(() -> callback.onFailure(MainThreadCall.this, t));
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // Not reposted: a synchronous execute returns on whatever thread calls it.
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public Call<T> clone() {
            // The copy wraps a clone of the delegate, so it also delivers on the main thread. A
            // Retrofit Call can run only once, so retrying needs a clone.
            return new MainThreadCall<>(delegate.clone());
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
