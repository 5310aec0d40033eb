package base;

import compat.CompatActivity;

/** Another name of the base activity. */
public class SimpleActivity extends CompatActivity {
}
