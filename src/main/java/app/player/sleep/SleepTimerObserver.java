/*
 * Drives the sleep-timer countdown on the player service: each tick takes one second off the
 * remaining time and either broadcasts the new remaining time or, at zero, switches the timer off
 * and pauses playback. It shares autoCloseRemaining, autoCloseMillis and autoCloseAtEnd with
 * PlayerService and SleepTimerActivePredicate.
 */
package app.player.sleep;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evravan.mfctyy.service.PlayerService;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class SleepTimerObserver implements Observer<Long> {
    public final PlayerService service;
    private Disposable disposable;

    public SleepTimerObserver(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Kept so onComplete can dispose this subscription.
        disposable = d;
    }

    @Override
    public void onNext(@NonNull Long tick) {
        // Each tick counts as 1000 ms; with 3000 remaining, the third tick reaches 0 and stops
        // playback.
        service.autoCloseRemaining -= 1000;
        if (service.autoCloseRemaining <= 0) {
            SharedPreferences.Editor editor = service.getSharedPreferences(
                    "JUZHEN_Account_DATA",
                    Activity.MODE_PRIVATE).edit();
            editor.putBoolean("TimeCountDownSwitch", false);
            editor.commit();

            // Set before the broadcast and pause so SleepTimerActivePredicate rejects later ticks.
            service.autoCloseAtEnd = true;
            Intent actionIntent = new Intent();
            actionIntent.setAction("MUSIC_AUTO_PAUSE");
            service.sendBroadcast(actionIntent);

            service.player.pause();
        } else {
            Intent actionIntent = new Intent();
            actionIntent.setAction("MUSIC_AUTO_CLOSE_TIME_COUNT_DOWN");
            actionIntent.putExtra("MUSIC_PARAMS_AUTO_CLOSE", service.autoCloseMillis);
            actionIntent.putExtra("MUSIC_PARAMS_AUTO_CLOSE_TIME", service.autoCloseRemaining);
            service.sendBroadcast(actionIntent);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
        // A new time replaces this countdown: its ticks stop here.
        disposable.dispose();
    }

}
