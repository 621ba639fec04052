package it.mxm345.guilifemanager.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base AppCompatActivity of the SDK's screens; its lifecycle is followed by CTXContextBackground.
 */
public class CTXAppCompatActivity extends AppCompatActivity {
}
