package com.evravan.mfctyy.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evravan.mfctyy.service.PlayerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    private final Player p = new Player();

    @After
    public void tearDown() {
        p.close();
    }

    @Test
    public void playsTheChosenSongFromTheServer() {
        p.startApp();
        PlayerService service = p.service;
        assertTrue(service.player.player.isPlaying());
        assertEquals("102", service.currentMusic.getId());
        p.tick(700);
        for (Intent i : org.robolectric.Shadows.shadowOf(p.app).getBroadcastIntents()) System.out.println("DEBUG sent " + i);
        assertEquals(1, p.sent("MUSIC_AUTO_PLAYING").size());
    }
}
