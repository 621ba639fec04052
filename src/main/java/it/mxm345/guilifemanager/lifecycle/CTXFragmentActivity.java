package it.mxm345.guilifemanager.lifecycle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base FragmentActivity of the SDK's screens; its lifecycle is followed by CTXContextBackground.
 */
public class CTXFragmentActivity extends FragmentActivity {
}
