package compat;

/** Another name of app.compat.CompatActivity. */
public class CompatActivity extends app.compat.CompatActivity {
}
