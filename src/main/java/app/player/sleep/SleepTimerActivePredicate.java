/*
 * Passes a sleep-timer tick only while the service's autoCloseAtEnd flag is false, ignoring the
 * tick value; SleepTimerObserver sets the flag when the countdown reaches zero.
 */
package app.player.sleep;

import com.evravan.mfctyy.service.PlayerService;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

public class SleepTimerActivePredicate implements Predicate<Long> {

    public final PlayerService service;

    public SleepTimerActivePredicate(PlayerService service) {
        this.service = service;
    }

    public boolean test(@NonNull Long tick) throws Exception {
        return !service.autoCloseAtEnd;
    }
}
