package com.quabemex.util;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quabemex.QuabeMex;
import com.quabemex.model.GroupTransform;
import com.quabemex.model.VectorModel;

import java.io.IOException;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A set of utility methods helpful in inflating or parsing a drawable xml resource file.
 */
public class VectorXmlUtils {

    /**
     * Gets the float value which is associated with the given name in the xml resource file.
     *
     * @param parser       The parser of the xml resource file
     * @param parserName   The name of the attribute from which the float value will be taken
     * @param defaultValue The float value which will be returned if the attribute isn't found in the xml
     */
    public static float getFloatAttribute(XmlResourceParser parser, String parserName, float defaultValue) {
        String value = getAttributeValue(parser, parserName);
        // The default applies only when the attribute is absent. Text that isn't a float makes
        // Float.parseFloat throw NumberFormatException.
        return (value != null) ? Float.parseFloat(value) : defaultValue;
    }

    /**
     * Gets the boolean value which is associated with the given name in the xml resource file.
     *
     * @param parser     The parser of the xml resource file
     * @param parserName The name of the attribute from which the boolean value will be taken
     * @param value      The boolean value which will be returned if the attribute isn't found in the xml
     */
    public static boolean getBooleanAttribute(XmlResourceParser parser, String parserName, boolean value) {
        String s = getAttributeValue(parser, parserName);
        // Boolean.parseBoolean never throws: any present text other than "true" (case-insensitive)
        // yields false, not the default.
        return (s != null) ? Boolean.parseBoolean(s) : value;
    }

    /**
     * Gets the color value which is associated with the given name in the xml resource file.
     *
     * @param context      The context to retrieve the color value
     * @param parser       The parser of the xml resource file
     * @param parserName   The name of the attribute from which the color value will be taken
     * @param defaultValue The color value which will be returned if the attribute isn't found in the xml
     */
    public static int getColorAttribute(Context context, XmlResourceParser parser, String parserName, int defaultValue) {
        int resId = getResourceAttributeId(parser, parserName);
        // A resource reference takes precedence over literal text. -1 means the attribute is not a
        // resource reference.
        if (resId != -1) {
            return ContextCompat.getColor(context, resId);
        } else {
            String s = getAttributeValue(parser, parserName);
            // Literal color text is parsed only when no resource id was found. An absent attribute
            // yields the default.
            return (s != null) ? Utils.getColorFromString(s) : defaultValue;
        }
    }

    /**
     * Gets the string value which is associated with the given name in the xml resource file.
     *
     * @param context      The context to retrieve the string resource
     * @param parser       The parser of the xml resource file
     * @param parserName   The name of the attribute from which the string value will be taken
     * @param defaultValue The string value which will be returned if the attribute isn't found in the xml
     */
    public static String getStringAttribute(Context context, XmlResourceParser parser, String parserName, String defaultValue) {
        int resId = getResourceAttributeId(parser, parserName);
        // Same precedence as colors: a string resource first, then the raw attribute text. Only a
        // null result falls back to the default.
        String value = resId != -1 ? context.getString(resId) : getAttributeValue(parser, parserName);
        return (value != null) ? value : defaultValue;
    }

    /**
     * Gets the float value with dimension unit which is associated with the given name in the xml resource file.
     *
     * @param context      The context used to convert the dimension
     * @param parser       The parser of the xml resource file
     * @param parserName   The name of the attribute from which the dimension value will be taken
     * @param defaultValue The dimension value which will be returned if the attribute isn't found in the xml
     */
    public static float getDimensionAttribute(Context context, XmlResourceParser parser, String parserName, float defaultValue) {
        String value = getAttributeValue(parser, parserName);
        float dimension = Utils.dpToPixel(context, Utils.getDimenFromString(value));
        // The default is returned as given, without the dimension conversion applied to parsed
        // values.
        return (value != null) ? dimension : defaultValue;
    }

    /**
     * Gets the cap value which is associated with the given name in the xml resource file.
     *
     * @param parser       The parser of the xml resource file
     * @param parserName   The name of the attribute from which the cap value will be taken
     * @param defaultValue The cap value which will be returned if the attribute isn't found in the xml
     */
    public static Paint.Cap getCapAttribute(XmlResourceParser parser, String parserName, Paint.Cap defaultValue) {
        String value = getAttributeValue(parser, parserName);
        // Non-numeric text makes Integer.parseInt throw. A numeric code outside 0–2 yields the
        // default.
        return (value != null) ? toCap(Integer.parseInt(value), defaultValue) : defaultValue;
    }

    /**
     * Gets the join value which is associated with the given name in the xml resource file.
     *
     * @param parser       The parser of the xml resource file
     * @param parserName   The name of the attribute from which the join value will be taken
     * @param defaultValue The join value which will be returned if the attribute isn't found in the xml
     */
    public static Paint.Join getJoinAttribute(XmlResourceParser parser, String parserName, Paint.Join defaultValue) {
        String value = getAttributeValue(parser, parserName);
        // Non-numeric text makes Integer.parseInt throw. A numeric code outside 0–2 yields the
        // default.
        return (value != null) ? toJoin(Integer.parseInt(value), defaultValue) : defaultValue;
    }

    /**
     * Gets the fill type value which is associated with the given name in the xml resource file.
     *
     * @param parser       The parser of the xml resource file
     * @param parserName   The name of the attribute from which the fill type value will be taken
     * @param defaultValue The fill type value which will be returned if the attribute isn't found in the xml
     */
    public static Path.FillType getFillTypeAttribute(XmlResourceParser parser, String parserName, Path.FillType defaultValue) {
        String value = getAttributeValue(parser, parserName);
        // Non-numeric text makes Integer.parseInt throw. A numeric code outside 0–3 yields the
        // default.
        return (value != null) ? toFillType(Integer.parseInt(value), defaultValue) : defaultValue;
    }

    @Nullable
    private static String getAttributeValue(XmlResourceParser parser, String name) {
        // Only attributes in the android namespace are read; the same names in any other namespace
        // are ignored.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name);
    }

    /**
     * Codes 0–3 map in the order shown; any other code returns defaultValue.
     */
    private static Path.FillType toFillType(int value, Path.FillType defaultValue) {
        switch (value) {
            case 0:
                return Path.FillType.WINDING;
            case 1:
                return Path.FillType.EVEN_ODD;
            case 2:
                return Path.FillType.INVERSE_WINDING;
            case 3:
                return Path.FillType.INVERSE_EVEN_ODD;
        }
        return defaultValue;
    }

    /**
     * Codes 0–2 map to BUTT, ROUND and SQUARE; any other code returns defaultValue.
     */
    private static Paint.Cap toCap(int value, Paint.Cap defaultValue) {
        switch (value) {
            case 0:
                return Paint.Cap.BUTT;
            case 1:
                return Paint.Cap.ROUND;
            case 2:
                return Paint.Cap.SQUARE;
        }
        return defaultValue;
    }

    /**
     * Codes 0–2 map to MITER, ROUND and BEVEL; any other code returns defaultValue.
     */
    private static Paint.Join toJoin(int value, Paint.Join defaultValue) {
        switch (value) {
            case 0:
                return Paint.Join.MITER;
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
        }
        return defaultValue;
    }

    /**
     * Gets the resource id referenced by the given attribute.
     *
     * @param parser       The parser of the xml resource file.
     * @param resourceName The name of the attribute whose resource id to be retrieved.
     * @return resourceId of the resource, else returns -1 if not found.
     */
    private static int getResourceAttributeId(XmlResourceParser parser, String resourceName) {
        // -1 is the sentinel callers compare against to fall back to the literal attribute text.
        return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                resourceName, -1);
    }

    private static GroupTransform createGroupTransform(Context context, XmlResourceParser parser) {
        return new GroupTransform(context, parser);
    }

    private static QuabeMex createPath(Context context, XmlResourceParser parser) {
        final String PATH_DATA = "pathData";
        // A missing pathData passes null to QuabeMex.
        String data = VectorXmlUtils.getStringAttribute(context, parser, PATH_DATA, null);
        QuabeMex path = new QuabeMex(data);
        path.inflate(context, parser);
        return path;
    }

    /**
     * Parses the contents of a xml resource file which is a vector drawable.
     * It parses the root element which is vector element and path elements containing the information
     * of each individual path. It also parses the group elements that are responsible for grouping of the path.
     * It parses the information of the group transformation like pivotX, pivotY, rotation, scaleX, scaleY,
     * translateX and translateY and apply them to the paths under that group.
     *
     * @param vectorModel    The vectorModel to which the parsed data will be added.
     * @param parser         The parser of the xml resource file.
     * @param context        The context to be used for parsing of resources.
     */
    public static void parseVectorXml(VectorModel vectorModel, XmlResourceParser parser, Context context)
            throws IOException, XmlPullParserException {

        final String GROUP = "group";
        final String PATH = "path";
        final String VECTOR = "vector";

        // Stack of the open groups. The top is the innermost group, and its matrix already
        // includes every enclosing group's.
        Stack<GroupTransform> groupStack = new Stack<>();

        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // The name is read for every event, but the switch on it runs only for START_TAG,
            // where it is non-null. A switch on a null String would throw NullPointerException.
            String tagName = parser.getName();

            switch (eventType) {
                case XmlPullParser.START_TAG:

                    switch (tagName) {
                        case VECTOR:
                            inflateRoot(vectorModel, parser, context);
                            break;
                        case PATH:
                            // Paths are added to the model in document order.
                            QuabeMex quabeMex = createPath(context, parser);
                            if (!groupStack.empty()){
                                // Only the innermost group is applied, because its matrix already
                                // contains all of its ancestors' transforms.
                                quabeMex.applyGroup(groupStack.peek());
                            }
                            vectorModel.richPaths.add(quabeMex);
                            break;
                        case GROUP:
                            GroupTransform groupTransform = createGroupTransform(context, parser);
                            if (!groupStack.empty()) {
                                Matrix parentMatrix = groupStack.peek().getMatrix();
                                // The parent is appended after the child, so a point gets the
                                // child's transform first and then the parent's. This must happen
                                // before the push.
                                groupTransform.concatenate(parentMatrix);
                            }
                            groupStack.push(groupTransform);
                        // GROUP falls through into default, which only breaks.
                        default:
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (GROUP.equals(tagName)) {
                        // The empty check keeps an unmatched closing group tag from throwing
                        // EmptyStackException.
                        if (!groupStack.empty())
                            groupStack.pop();
                    }
                    break;
            }

            eventType = parser.next();
        }

        // Closes the caller's parser after a complete pass, so the caller must not reuse it.
        parser.close();
    }

    private static void inflateRoot(VectorModel vectorModel, XmlResourceParser parser, Context context) {
        vectorModel.inflate(parser, context);
    }
}
