// Not a stand-in: reads what the screen holds, for the launcher and the tests.
package testing;

import app.screens.ScreenManager;
import effects.EffectManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import scene.SceneNode;
import ui.bubble.TextBubble;
import ui.label.Label;
import ui.popup.PopupManager;

/**
 * Reads what the screen holds, for the launcher and the start tests: the current screen, the open
 * overlays and the nodes under them (the scene classes keep these private, so they are read by
 * reflection). Call it on the GL thread.
 */
public final class SceneDump {
    private SceneDump() { }

    /** The current screen, or null while nothing is loaded yet. */
    public static SceneNode screen() {
        Object manager = read(ScreenManager.class, null, "instance");
        return manager == null ? null : (SceneNode) read(ScreenManager.class, manager, "screen");
    }

    /** The open modal panels, bottom first. */
    public static List<SceneNode> overlays() {
        Object popups = read(PopupManager.class, null, "instance");
        return popups == null ? new ArrayList<>() : children((SceneNode) read(PopupManager.class, popups, "panels"));
    }

    /** Every node under the screen, the effect layer and the overlays, in drawing order. */
    public static List<SceneNode> all() {
        List<SceneNode> out = new ArrayList<>();
        SceneNode screen = screen();
        if (screen != null) walk(screen, out);
        Object effects = read(EffectManager.class, null, "instance");
        if (effects != null) walk((SceneNode) read(EffectManager.class, effects, "layer"), out);
        for (SceneNode panel : overlays()) walk(panel, out);
        return out;
    }

    @SuppressWarnings("unchecked")
    public static List<SceneNode> children(SceneNode node) {
        List<SceneNode> out = new ArrayList<>((List<SceneNode>) read(SceneNode.class, node, "backChildren"));
        out.addAll((List<SceneNode>) read(SceneNode.class, node, "children"));
        return out;
    }

    private static void walk(SceneNode node, List<SceneNode> out) {
        out.add(node);
        for (SceneNode child : children(node)) walk(child, out);
    }

    /** Screen id, overlays, then each text node and button with its rectangle (pixels, y from the top, as taps take them). */
    public static String describe() {
        StringBuilder s = new StringBuilder();
        SceneNode screen = screen();
        if (screen == null) return "screen: none yet (loading)\n";
        s.append("screen ").append(ScreenManager.getInstance().getCurrentId()).append(" (")
            .append(screen.getClass().getSimpleName()).append(")\noverlays: [");
        List<SceneNode> overlays = overlays();
        for (int i = 0; i < overlays.size(); i++)
            s.append(i > 0 ? ", " : "").append(overlays.get(i).getClass().getSimpleName());
        s.append("]\n");
        for (SceneNode node : all()) {
            if (node instanceof Label)
                s.append(String.format("  text \"%s\" at %s%n", ((Label) node).getText().replace("\n", "\\n"), rect(node)));
            else if (node instanceof TextBubble)
                s.append(String.format("  button %s at %s%n", node.getClass().getSimpleName(), rect(node)));
        }
        return s.toString();
    }

    private static String rect(SceneNode n) {
        return String.format("%.0f,%.0f size %.0fx%.0f", n.getAbsoluteX(), n.getAbsoluteY(), n.getWidth(), n.getHeight());
    }

    private static Object read(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getSimpleName() + "." + name, e);
        }
    }
}
