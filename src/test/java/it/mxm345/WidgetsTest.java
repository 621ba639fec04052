/*
 * Runs the SDK's AlertDialog01 and GLayoutParentFragment inside Robolectric FragmentActivity hosts
 * and checks what they draw, which listener callbacks fire, and what survives recreating the
 * activity. Each test builds a host, shows or adds the widget, and idles the main looper so queued
 * fragment transactions and posted work finish before the assertions. The recreation tests hold an
 * ActivityController so they can rebuild the activity, then look up the restored fragment through
 * the FragmentManager.
 */
package it.mxm345;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.dialogs.AlertDialog01;
import it.mxm345.ui.gui.GLayoutParentFragment;

import static org.junit.Assert.assertEquals;

public class WidgetsTest extends SdkTestBase {

    @Test
    public void alertDialogShowsWithTheSdkButtonStylesAndReportsTheChoice() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        List<String> pressed = new ArrayList<>();
        AlertDialog01 dialog = AlertDialog01.show(host.getSupportFragmentManager(), new AlertDialog01.DialogListener() {
            @Override public void onDialogConfirmPressed(AlertDialog01 d) { pressed.add("confirm"); }
            @Override public void onDialogCancelPressed(AlertDialog01 d) { pressed.add("cancel"); }
            @Override public void onDialogOkPressed(AlertDialog01 d) { pressed.add("ok"); }
        }, "Aggiornamento", "Nuova versione disponibile", false);
        // DialogFragment.show commits an asynchronous transaction, so the dialog and its views
        // exist only after the looper runs it; without this, getDialog() would not yet return the
        // shown dialog.
        ShadowLooper.idleMainLooper();

        assertEquals("Aggiornamento", ((TextView) dialog.getDialog().findViewById(R.id.dialog_title)).getText().toString());
        Button confirm = dialog.getDialog().findViewById(R.id.dialog_bt_confirm);
        // Both sides are in pixels, because getDimension converts the dimen resource and
        // getTextSize reports pixels, so they compare directly within a small float tolerance.
        assertEquals(host.getResources().getDimension(R.dimen.text_size_ui_large), confirm.getTextSize(), 0.01);
        assertEquals(host.getResources().getColor(R.color.black), confirm.getCurrentTextColor());
        // performClick calls the listener synchronously, so the list is checked with no idling; a
        // single entry shows that no other callback fired alongside confirm.
        confirm.performClick();
        assertEquals(List.of("confirm"), pressed);
    }

    @Test
    public void alertDialogKeepsItsTextWhenRecreated() {
        // buildActivity keeps the controller, which setupActivity does not return, so the test can
        // call recreate on it later.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AlertDialog01.show(host.get().getSupportFragmentManager(), new AlertDialog01.DialogListener() {
            @Override public void onDialogConfirmPressed(AlertDialog01 d) { }
            @Override public void onDialogCancelPressed(AlertDialog01 d) { }
            @Override public void onDialogOkPressed(AlertDialog01 d) { }
        }, "Aggiornamento", "Nuova versione disponibile", true);
        ShadowLooper.idleMainLooper();
        // The FragmentManager restores the dialog fragment from saved state into a new instance;
        // the anonymous listener passed to show is not part of that state.
        host.recreate(); // as on rotation
        ShadowLooper.idleMainLooper();

        // The restored dialog is the host's only fragment, so index 0 is the new instance and not
        // the one show returned.
        AlertDialog01 dialog = (AlertDialog01) host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals("Aggiornamento", ((TextView) dialog.getDialog().findViewById(R.id.dialog_title)).getText().toString());
        ((Button) dialog.getDialog().findViewById(R.id.dialog_bt_ok)).performClick(); // the listener is gone: no crash
    }

    @Test
    public void alertDialogDismissedByItsListenerReportsOnlyThePressedButton() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        List<String> pressed = new ArrayList<>();
        // Each callback dismisses the dialog itself, so the test checks that this dismissal is not
        // reported again as a cancel.
        AlertDialog01.DialogListener closing = new AlertDialog01.DialogListener() {
            @Override public void onDialogConfirmPressed(AlertDialog01 d) { pressed.add("confirm"); d.dismiss(); }
            @Override public void onDialogCancelPressed(AlertDialog01 d) { pressed.add("cancel"); d.dismiss(); }
            @Override public void onDialogOkPressed(AlertDialog01 d) { pressed.add("ok"); d.dismiss(); }
        };
        AlertDialog01 dialog = AlertDialog01.show(host.getSupportFragmentManager(), closing, "Aggiornamento", "Nuova versione disponibile", false);
        ShadowLooper.idleMainLooper();
        ((Button) dialog.getDialog().findViewById(R.id.dialog_bt_confirm)).performClick();
        // Lets the dismiss transaction run before the list is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("confirm"), pressed);

        // The same listener and FragmentManager are reused with a fresh dialog, so the list keeps
        // growing across both dialogs.
        AlertDialog01 again = AlertDialog01.show(host.getSupportFragmentManager(), closing, "Aggiornamento", "Nuova versione disponibile", false);
        ShadowLooper.idleMainLooper();
        again.getDialog().onBackPressed(); // closed without a button: reported as Cancel
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("confirm", "cancel"), pressed);
    }

    @Test
    public void aPageWithTheDragDescriptionDrawsItsFirstFrame() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        GLayoutParentFragment page = GLayoutParentFragment.newInstance(new ArrayList<>(List.of("context_image_id_1")), "Estate", "Gialli da spiaggia",
                false, true, true, null, new CTXBaseEntity.GlobalCallToAction(), ImageView.ScaleType.CENTER_CROP, false, key -> null);
        // commitNow runs the add synchronously, so requireView works straight after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        page.requireView().getViewTreeObserver().dispatchOnDraw(); // the first frame (Robolectric draws none)
        ShadowLooper.idleMainLooper();
        // MATCH_PARENT is -1 and WRAP_CONTENT is -2, so a layout height equal to the measured
        // height (0 or more) shows that the first frame set an exact pixel height.
        assertEquals(page.requireView().findViewById(R.id.fragment_glayout_parent).getHeight(),
                page.requireView().findViewById(R.id.fragment_glayout_parent).getLayoutParams().height); // the image height is locked
    }

    @Test
    public void aPageWithDescriptionsOnButNoneGivenShowsItsTitle() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // The list overload takes image ids, titles and two more lists, here given empty; the
        // final lambda returns null for every key.
        GLayoutParentFragment page = GLayoutParentFragment.newInstance(new ArrayList<>(List.of("context_image_id_1")), new ArrayList<>(List.of("Estate")), new ArrayList<>(),
                new ArrayList<>(), null, false, false, true, ImageView.ScaleType.CENTER_CROP, false, key -> null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper(); // the pager makes its first page primary: updateMainUI
        // The title "Estate" is expected upper-cased as "ESTATE".
        assertEquals("ESTATE", ((TextView) page.requireView().findViewById(R.id.block_name)).getText().toString());
    }

    @Test
    public void aPageKeepsItsChildTitleDescriptionAndOverlayWhenRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, scrollingTitlePage()).commitNow();
        ShadowLooper.idleMainLooper();
        host.recreate(); // as on rotation
        ShadowLooper.idleMainLooper();
        // After recreation, the restored page is the host's only fragment, at index 0.
        Fragment page = host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.transparency).getVisibility());
        // The title and description live in the page's first child fragment, so they are read from
        // that fragment's view and not from the page's own.
        View child = page.getChildFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, child.findViewById(R.id.block_name).getVisibility()); // the title scrolls with the page
        assertEquals(View.VISIBLE, child.findViewById(R.id.block_description).getVisibility());
    }

    /**
     * Differs from the page in aPageWithTheDragDescriptionDrawsItsFirstFrame only in its first two
     * booleans, which are swapped to true, false.
     */
    private static GLayoutParentFragment scrollingTitlePage() {
        return GLayoutParentFragment.newInstance(new ArrayList<>(List.of("context_image_id_1")), "Estate", "Gialli da spiaggia",
                true, false, true, null, new CTXBaseEntity.GlobalCallToAction(), ImageView.ScaleType.CENTER_CROP, false, key -> null);
    }
}
