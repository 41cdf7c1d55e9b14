/*
 * Drives the Mine tab's ring-list flow end to end under Robolectric. The test opens the tab
 * through mainTab, finds the SongListFragment held in the Mine fragment's child manager, and walks
 * the create dialog from name checks, through the input dialogs and the picture pick, to the final
 * save. Each step relies on the one before: the dialog must be open before its binding is used,
 * and storage permission must be granted before the second tap reaches the picker. The outcome is
 * checked in MusicPlayerStore, in the adapter's count, and in the rebound row's image view.
 */
package com.evravan.mfctyy.lists;

import static com.evravan.mfctyy.lists.ListsSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.RingListDetails;
import com.evravan.mfctyy.dialog.AddRingListDialogKt;
import com.evravan.mfctyy.ui.MainActivity;
import com.evravan.mfctyy.ui.mine.MineFragment;
import com.evravan.mfctyy.ui.songs.SongListFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.media.MusicPlayerStore;
import app.ringtone.dialog.ImageSelectCallback;

/** Job 7: the ring lists in the Mine tab and the dialog that creates one. */
@RunWith(RobolectricTestRunner.class)
public class RingListTest {

    /**
     * Fills in and confirms whatever Dialog was shown last, so it must run right after the click
     * that opens the input dialog; an earlier dialog would be edited otherwise.
     */
    void input(String text) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.inputField)).setText(text);
        click(input.findViewById(R.id.confirmView));
    }

    @Test
    public void mineTabCreatesRingLists() throws Exception {
        MainActivity host = mainTab(R.id.tab_mine).get();
        MineFragment mine = host.getMineFragment();
        SongListFragment songs = (SongListFragment) mine.getChildFragmentManager().findFragmentById(R.id.fl_mine_song_list);
        // The adapter starts empty, so the later count of one can only come from the list created
        // here.
        assertEquals(0, songs.mineRingListAdapter.getItemCount());

        click(songs.binding.vSongListAdd);
        AddRingListDialogKt dialog = (AddRingListDialogKt) songs.getChildFragmentManager().findFragmentByTag("AddRingListDialogKt");
        // Saving while the name is still empty is refused with the hint toast, and the result
        // layout is not shown.
        click(dialog.binding.saveView);
        assertEquals("请输入铃单名称", ShadowToast.getTextOfLatestToast());
        dialog.binding.nameInput.setText("我的铃单");
        // The counter shows typed length over a limit of 12; the four characters of the name give
        // "4/12".
        assertEquals("4/12", dialog.binding.countText.getText().toString());
        click(dialog.binding.saveView);
        assertEquals(View.VISIBLE, dialog.binding.resultLayout.getVisibility());
        assertEquals("我的铃单", dialog.binding.nameText.getText().toString());

        // Name and description go through the input dialog; blank input toasts its hint.
        click(dialog.binding.ringtoneNameView);
        // Two spaces count as blank, so the same hint toast appears and the name is left
        // unchanged.
        input("  ");
        assertEquals("请输入铃单名称", ShadowToast.getTextOfLatestToast());
        input("晨间铃单");
        assertEquals("晨间铃单", dialog.binding.tvRingtoneName.getText().toString());
        click(dialog.binding.descriptionView);
        input("起床用");
        assertEquals("起床用", dialog.binding.tvDescription.getText().toString());

        // The picture: the storage permission first, then PictureSelector, whose pick is copied.
        click(dialog.binding.pickImageView);
        // The permission explanation is a DialogFragment tagged "dialog" on the create dialog's
        // parent manager; tapping allow makes the host request permissions under code 100.
        DialogFragment ask = (DialogFragment) dialog.getParentFragmentManager().findFragmentByTag("dialog");
        click(ask.requireView().findViewById(R.id.tv_permission_allow));
        assertEquals(100, shadowOf(host).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Drains the start recorded by the first tap, so the next getNextStartedActivity sees only
        // what the second tap launches.
        shadowOf(host).getNextStartedActivity();
        // The picker ignores taps within 600 ms of the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With permission granted and the one-second wait passed, the same tap now opens
        // PictureSelector's activity.
        click(dialog.binding.pickImageView);
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The picker screen is not driven; a three-byte file is passed to ImageSelectCallback as
        // the pick, and its copy must show up as exactly one file named saved_image_ in the files
        // directory.
        File picked = new File(host.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(picked).toString());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        new ImageSelectCallback(dialog).onResult(result);
        assertTrue(host.getFilesDir().list((dir, name) -> name.startsWith("saved_image_")).length == 1);

        // Creating writes the list to MusicPlayerStore; as the only list it gets id "1", and the
        // fragment's adapter grows to one row.
        click(dialog.binding.createView);
        assertEquals("新建铃单成功！", ShadowToast.getTextOfLatestToast());
        List<RingListDetails> saved = MusicPlayerStore.getRingDetailsList(context());
        assertEquals(1, saved.size());
        assertEquals("1", saved.get(0).getId());
        assertEquals("晨间铃单", saved.get(0).getRingtoneName());
        assertEquals("起床用", saved.get(0).getDescription());
        assertEquals(1, songs.mineRingListAdapter.getItemCount());

        // A row that showed the default picture shows a list's own picture alone once rebound.
        ImageView header = row(songs.binding.rvSongList, 0).findViewById(R.id.img_header);
        // The new list has no photo of its own, so the row's image view shows a default drawable.
        assertNotNull(header.getDrawable());
        // Giving the list a drawable resource and rebinding reuses the same ImageView; the
        // drawable must be cleared and the resource set as background, so the two are never shown
        // together.
        saved.get(0).setPhotoUrl(R.drawable.level1);
        songs.mineRingListAdapter.setNewData(saved);
        assertSame(header, row(songs.binding.rvSongList, 0).findViewById(R.id.img_header));
        assertNull(header.getDrawable());
        assertEquals(R.drawable.level1, shadowOf(header.getBackground()).getCreatedFromResId());
    }
}
