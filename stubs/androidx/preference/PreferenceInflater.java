// Stand-in for AndroidX Preference's PreferenceInflater: builds the entry tree from a preference XML.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;

public class PreferenceInflater {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final Context context;
    public final PreferenceManager manager;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /** The root entry with its children; a tag is a class name, short names are in androidx.preference. */
    public Preference inflate(XmlPullParser parser) {
        try {
            Preference root = null;
            Deque<Preference> open = new ArrayDeque<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (event == XmlPullParser.START_TAG) {
                    Preference preference = create(parser);
                    if (root == null)
                        root = preference;
                    else
                        ((PreferenceGroup) open.peek()).add(preference);
                    open.push(preference);
                }
            }
            return root;
        } catch (Exception e) {
            throw new InflateException(e);
        }
    }

    public Preference create(XmlPullParser parser) throws Exception {
        String name = parser.getName();
        // Check boxes and every Switch variant become SwitchPreference, where the library builds
        // each class that is named.
        if (name.equals("CheckBoxPreference") || name.startsWith("Switch"))
            name = "SwitchPreference";
        Preference preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                .getConstructor(Context.class).newInstance(context);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Only key, title, summary, default and list entries are read, while the library applies
        // every attribute the class declares.
        preference.mKey = parser.getAttributeValue(ANDROID, "key");
        preference.title = text(attrs, "title");
        preference.summary = text(attrs, "summary");
        String defaultValue = parser.getAttributeValue(ANDROID, "defaultValue");
        if (defaultValue != null)
            preference.defaultValue = preference instanceof SwitchPreference ? (Object) Boolean.valueOf(defaultValue) : defaultValue;
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            // A missing entries attribute looks up resource 0 and fails as an InflateException,
            // where the library leaves entries null.
            list.entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entries", 0));
            list.entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, "entryValues", 0));
        }
        return preference;
    }

    /** A literal attribute, or the string it refers to. */
    public CharSequence text(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(ANDROID, name);
    }
}
