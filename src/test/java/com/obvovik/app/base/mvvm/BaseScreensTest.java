/*
 * Each test builds a host activity with Robolectric and calls StartHost.settle() after every step
 * that starts screen work, then reads the views through the screens' binding getters. The lobby
 * test destroys its activity to see the fragment let go of its binding. The dialog test clicks a
 * button through the binding and checks which listener method ran. The sheet test posts on the app
 * event bus twice, once while the sheet is shown and once after dismiss.
 */
package com.obvovik.app.base.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.app.feature.lantaren.activity.PartyLobbyActivity;
import com.obvovik.app.feature.lantaren.dialog.GameMenuBottomSheetDialog;
import com.obvovik.app.feature.lantaren.entity.game.GameJsonEvent;
import com.obvovik.app.feature.lantaren.fragment.PartySubListFragment;
import com.obvovik.app.feature.view.weight.dialog.ConfirmDialog;
import com.obvovik.base.event.AppEventBus;
import com.srain.cube.request.JsonData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import host.HostTest;
import host.StartHost;

/**
 * The base screens run their lifecycles with their bindings, through subclasses of the first
 * commit: an activity with its fragment pages, a dialog, and a bottom sheet whose handler gets the
 * events posted on the bus while it is shown.
 */
public class BaseScreensTest extends HostTest {

    @Test
    public void activityAndItsFragmentPagesBindTheirViewsUntilDestroyed() throws Exception {
        // Page index 1 must open the view pager on its second page, whose fragment is then read
        // from getMFragments at the same index.
        Intent intent = new Intent().putExtra("key_page_index", 1);
        ActivityController<PartyLobbyActivity> controller = Robolectric.buildActivity(PartyLobbyActivity.class, intent).setup();
        PartyLobbyActivity lobby = controller.get();
        StartHost.settle();
        assertNotNull(lobby.getViewBinding());
        assertEquals(1, lobby.getViewBinding().viewPager.getCurrentItem());
        PartySubListFragment popular = (PartySubListFragment) lobby.getMFragments().get(1);
        assertTrue(popular.isResumed());
        // The fragment's view is its binding's root, so the view it shows came from that binding.
        assertEquals(popular.getView(), popular.getBinding().getRoot());

        // Taking the controller through pause, stop and destroy must leave the fragment's binding
        // null, so no view is held after destruction.
        controller.pause().stop().destroy();
        assertNull(popular.getBinding());
    }

    @Test
    public void dialogShowsItsArgumentsAndReportsTheButtonTapped() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("key_dialog_title", "Leave?");
        args.putString("key_dialog_positive_text", "Yes");
        dialog.setArguments(args);
        // Index 0 records the positive button and index 1 the negative one; an array is used
        // because the anonymous listener can only change a captured final local through its
        // contents.
        boolean[] tapped = new boolean[2];
        dialog.setOnCheckedChangeListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onPositiveClick() {
                tapped[0] = true;
            }

            @Override
            public void onNegativeClick() {
                tapped[1] = true;
            }
        });
        dialog.show(host.getSupportFragmentManager(), ConfirmDialog.Companion.getTAG());
        StartHost.settle();
        // The title passed under key_dialog_title must be in titleText once the show transaction
        // has settled.
        assertEquals("Leave?", dialog.getBinding().titleText.getText().toString());

        // btLeft is the button that leads to onPositiveClick. After the click the dialog must also
        // have removed itself.
        dialog.getBinding().btLeft.performClick();
        StartHost.settle();
        assertTrue(tapped[0]);
        assertFalse(tapped[1]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void bottomSheetHandlerGetsBusEventsOnlyWhileShown() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameMenuBottomSheetDialog sheet = new GameMenuBottomSheetDialog();
        sheet.show(host.getSupportFragmentManager(), "games");
        StartHost.settle();
        View progress = sheet.getBinding().progressBar;
        // The progress bar stays visible until game data arrives.
        assertEquals(View.VISIBLE, progress.getVisibility());

        // An event with two entries in gameTypeList must fill the sheet's data with 2 items and
        // hide the progress bar.
        AppEventBus.getInstance().post(new GameJsonEvent(new Object(), JsonData.create(
                "{\"appId\":\"a1\",\"gameTypeList\":[{\"gameId\":\"7\"},{\"gameId\":\"8\"}]}")));
        StartHost.settle();
        assertEquals(2, sheet.getData().size());
        assertEquals(View.GONE, progress.getVisibility());

        sheet.dismiss();
        StartHost.settle();
        // After dismiss, an event with one more game must not reach the sheet: its data stays at
        // 2.
        AppEventBus.getInstance().post(new GameJsonEvent(new Object(), JsonData.create(
                "{\"gameTypeList\":[{\"gameId\":\"9\"}]}")));
        StartHost.settle();
        assertEquals(2, sheet.getData().size());
    }
}
