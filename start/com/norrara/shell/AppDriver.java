/*
 * Keeps its own back stack of Robolectric ActivityControllers, with the head of the deque as the
 * activity on screen. open pushes onto it and close pops from it. followActivities, run from
 * settle and waitSeconds, moves the stack along with the intents the app started and the
 * activities it finished. Every public action ends in settle, so a caller can read screen()
 * straight afterwards. screen() renders the top activity, its visible fragments, match video,
 * dialog, popup menu and toast as indented text that tests match by substring. While a
 * GameActivity is on top, publishRivals connects extra OpenTok sessions that publish as the other
 * roasters.
 */
package com.norrara.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norrara.models.User;
import com.norrara.presentation.ui.game.GameActivity;
import com.norrara.presentation.ui.game.gamescreen.GameFragment;
import com.norrara.presentation.ui.game.gamescreen.GameViewModel;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.SubscriberKit;
import com.norrara.presentation.ui.main.MainActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Uses the app under Robolectric as a person would: starts it as Android does, finds views by their
 * id names, clicks, types, presses Back, answers dialogs and menus, lets time pass, and tells what
 * the screen shows. Activities the app starts are started; finished ones are closed.
 */
public final class AppDriver {
    /**
     * Used as a stack: push, peek and pop all work on the head, which is the top activity.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * Intents aimed at other packages are never started, only recorded here.
     */
    private final List<Intent> outsideIntents = new ArrayList<>();

    /** Launches the app's launcher activity, as the home screen does. */
    public Activity start() {
        return open(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private Activity open(Intent intent) {
        try {
            // Needs an explicit component: start sets one, and followActivities only opens intents
            // whose component it has checked.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!activities.isEmpty()) {
                activities.peek().pause(); // as Android does with the one beneath; close() resumes it
            }
            // setup() takes the activity through create, start, postCreate, resume and visible, as
            // a normal launch would.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activities.push(controller);
            // settle may open further activities the new one starts at once, calling open
            // recursively.
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top, the one the user sees. */
    public Activity current() {
        // Null once every activity has closed; screen() reports that as a closed app.
        return activities.isEmpty() ? null : activities.peek().get();
    }

    /** Runs what the app has posted until it is quiet: replies from the server included. */
    public void settle() {
        int quiet = 0;
        // Stops after 8 quiet rounds in a row, at least 160 ms with nothing new, or after 250
        // rounds. Any change resets the count, so a chain of activity starts keeps it going.
        for (int i = 0; i < 250 && quiet < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = followActivities() ? 0 : quiet + 1;
            // The real sleep lets background threads, such as network replies, post work onto the
            // main looper before the next idle.
            sleep(20);
        }
    }

    /** Lets the given real time pass, with the app's clock along. */
    public void waitSeconds(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            // Each round moves the paused main looper's clock 100 ms and sleeps 100 ms of real
            // time, so waitSeconds(1) takes about ten rounds with app time and real time keeping
            // pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            followActivities();
            sleep(100);
        }
        settle();
    }

    // Starts what the top activity started and closes what finished; true when anything changed
    private boolean followActivities() {
        // Rivals joining the match count as a change, so settle keeps running while they connect.
        boolean changed = publishRivals();
        Activity top = current();
        if (top != null) {
            Intent started;
            // getNextStartedActivity hands out each recorded intent once. The loop drains all
            // intents started by the activity that was on top before any were opened.
            while ((started = shadowOf(top).getNextStartedActivity()) != null) {
                ComponentName component = started.getComponent();
                if (component != null && component.getPackageName().equals(top.getPackageName())) {
                    // As Android does, one that finished goes only once the one it started shows
                    ActivityController<? extends Activity> finished = top.isFinishing() ? activities.peek() : null;
                    open(started);
                    if (finished != null && activities.remove(finished)) {
                        finished.stop().destroy();
                    }
                } else {
                    // Settings screens, stores and other apps are not started.
                    outsideIntents.add(started);
                }
                changed = true;
            }
        }
        // Pops every finishing activity from the top. Each close resumes the one beneath, which is
        // popped in turn if it is finishing too.
        while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
            close(activities.pop());
            changed = true;
        }
        return changed;
    }

    private void close(ActivityController<? extends Activity> controller) {
        controller.pause().stop().destroy();
        if (!activities.isEmpty()) {
            activities.peek().resume();
        }
    }

    /** Intents for other apps (store, settings), in the order the app sent them. */
    public List<Intent> outsideIntents() {
        return outsideIntents;
    }

    public View find(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        // getIdentifier returns 0 for a name with no id resource, which is told apart from an id
        // that exists but is not shown.
        if (id == 0) {
            throw new IllegalArgumentException("No id " + idName);
        }
        // A showing dialog is searched first, so its view wins over one with the same id in the
        // activity behind it.
        Dialog dialog = openDialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("Nothing shown with id " + idName);
        }
        return view;
    }

    /** Taps a view at its centre: one that takes no taps itself passes the tap to the clickable view there. */
    public void click(String idName) {
        View view = find(idName);
        Rect bounds = new Rect(), inner = new Rect();
        // Only a view that takes no taps and is on screen is searched for a clickable descendant
        // covering its centre. When none covers it, the view itself gets performClick.
        if (!view.isClickable() && view.getGlobalVisibleRect(bounds)) {
            for (View child : allViews(view)) {
                if (child.isClickable() && child.isShown() && child.getGlobalVisibleRect(inner) && inner.contains(bounds.centerX(), bounds.centerY())) {
                    view = child; // the deepest one wins, as it lies on top
                }
            }
        }
        view.performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        settle();
    }

    /** Swipes a pager one page on, or back. */
    public void swipe(String idName, boolean back) {
        ViewPager pager = (ViewPager) find(idName);
        // Passing false changes the page at once, without the animated scroll.
        pager.setCurrentItem(pager.getCurrentItem() + (back ? -1 : 1), false);
        settle();
    }

    public void back() {
        Dialog dialog = openDialog();
        if (dialog != null) {
            dialog.onBackPressed(); // cancels it only where the app lets it be cancelled
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** Turns the device: the activity on top is made again from its saved state, as Android does. */
    public void rotate() {
        // Toggles the orientation: landscape goes to portrait, anything else to landscape.
        boolean land = current().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
        // The window of the activity made again is shown, as Android shows it
        activities.peek().configurationChange().visible();
        settle();
    }

    /** Picks an item of the toolbar, the bottom navigation or an open popup menu, by id name. */
    public void menu(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // An open popup holding the item takes precedence. Its listener is called directly, and
        // the popup is then dismissed as a real tap would dismiss it.
        if (popup != null && shadowOf(popup).isShowing() && popup.getMenu().findItem(id) != null) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
            popup.dismiss();
        } else {
            for (View view : allViews(activity.getWindow().getDecorView())) {
                // Bars are tried in view order, and the first holding the item is used. A bottom
                // navigation is picked even when hidden; a toolbar is picked only when shown.
                if (view instanceof BottomNavigationView && ((BottomNavigationView) view).getMenu().findItem(id) != null) {
                    ((BottomNavigationView) view).setSelectedItemId(id);
                    break;
                }
                if (view instanceof Toolbar && view.isShown() && ((Toolbar) view).getMenu().findItem(id) != null) {
                    Menu menu = ((Toolbar) view).getMenu();
                    menu.performIdentifierAction(id, 0);
                    break;
                }
            }
        }
        settle();
    }

    /** Presses the button of the open dialog that shows this text. */
    public void answer(String buttonText) {
        Dialog dialog = openDialog();
        if (dialog == null) {
            throw new IllegalStateException("No dialog is open");
        }
        for (View view : allViews(dialog.getWindow().getDecorView())) {
            // Button extends TextView, so buttons match here. The text is compared ignoring case,
            // and the first match in view order is pressed.
            if (view instanceof TextView && view.isShown() && view.isClickable()
                    && ((TextView) view).getText().toString().equalsIgnoreCase(buttonText)) {
                view.performClick();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("The dialog has no button " + buttonText);
    }

    public Dialog openDialog() {
        // Only the latest dialog counts: when it is no longer showing, this returns null even if
        // an earlier one still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What the user sees: the activity, its shown fragments, an open dialog and the texts. */
    public String screen() {
        Activity activity = current();
        if (activity == null) {
            return "The app is closed.";
        }
        // The first line reads like "Screen: MainActivity > HomeFragment > HomeRoastFragment", as
        // RoastTest expects, followed by indented lines for views.
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : shownFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                out.append(" > ").append(fragment.getClass().getSimpleName());
            }
        }
        out.append('\n');
        describe(activity.getWindow().getDecorView(), out);
        out.append(video());
        Dialog dialog = openDialog();
        if (dialog != null) {
            out.append("Dialog:\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            out.append("Menu:\n");
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                out.append("  [").append(activity.getResources().getResourceEntryName(item.getItemId())).append("] ").append(item.getTitle()).append('\n');
            }
        }
        // The last toast the app showed, as ShadowToast records it.
        if (ShadowToast.getLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static List<Fragment> shownFragments(List<Fragment> fragments) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : fragments) {
            // A fragment that is not visible hides its child fragments too, so they are not
            // searched.
            if (fragment.isVisible()) {
                shown.add(fragment);
                shown.addAll(shownFragments(fragment.getChildFragmentManager().getFragments()));
            }
        }
        return shown;
    }

    private static void describe(View root, StringBuilder out) {
        for (View view : allViews(root)) {
            // Shown and on the screen (a pager's other pages are not); bars describe themselves
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())
                    || hasAncestor(view, Toolbar.class) || hasAncestor(view, BottomNavigationView.class)) {
                continue;
            }
            // Generated ids have no resource entry, and entryName gives null for them.
            String name = view.getId() != View.NO_ID && view.getId() > 0 ? entryName(view) : null;
            if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
                out.append("  title: ").append(((Toolbar) view).getTitle()).append('\n');
            } else if (view instanceof BottomNavigationView) {
                BottomNavigationView nav = (BottomNavigationView) view;
                out.append("  tabs:");
                for (int i = 0; i < nav.getMenu().size(); i++) {
                    MenuItem item = nav.getMenu().getItem(i);
                    // An asterisk marks the checked tab, giving for instance "*[homeMenuRoast]
                    // Roast".
                    out.append(' ').append(item.isChecked() ? "*" : "").append('[').append(entryName(view, item.getItemId())).append("] ").append(item.getTitle());
                }
                out.append('\n');
            } else if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                // An empty plain text without a name is left out, but an EditText is always listed
                // as a field, even when empty.
                if (text.isEmpty() && !(view instanceof EditText) && name == null) {
                    continue;
                }
                String error = view instanceof EditText && ((EditText) view).getError() != null ? "  (error: " + ((EditText) view).getError() + ")" : "";
                // Newlines become spaces, so each view takes exactly one line; a field shows as
                // "[name] field: text", followed by any error.
                out.append("  ").append(name != null ? "[" + name + "] " : "").append(view instanceof EditText ? "field: " : "")
                        .append(text.replace('\n', ' ')).append(error).append('\n');
            } else if (name != null && view.isClickable()) {
                out.append("  [").append(name).append("] (").append(view.getClass().getSimpleName()).append(")\n");
            } else if (view instanceof android.widget.ProgressBar && name != null) {
                out.append("  [").append(name).append("] (loading)\n");
            }
        }
    }

    private static boolean hasAncestor(View view, Class<?> type) {
        // Climbs through parents while they are Views; the window root above the decor view is not
        // a View, so the walk stops there.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (type.isInstance(parent)) {
                return true;
            }
        }
        return false;
    }

    private static String entryName(View view) {
        return entryName(view, view.getId());
    }

    private static String entryName(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Depth-first preorder: the root first, then each child's whole subtree in child order. click
     * relies on this order to take the last covering view found.
     */
    static List<View> allViews(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(allViews(group.getChildAt(i)));
            }
        }
        return views;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the settle loop carries
            // on regardless.
            Thread.currentThread().interrupt();
        }
    }

    /** Scrolls a list to its last row. */
    public void scroll(String idName) {
        RecyclerView list = (RecyclerView) find(idName);
        // Scrolls to the last position the adapter reports, then settles so the rows lay out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Taps a list's row, or picks a spinner's entry, counted from 1. */
    public void pick(String idName, int number) {
        View view = find(idName);
        // Spinners and other AdapterViews only change their selection; no row is clicked.
        if (view instanceof android.widget.AdapterView) {
            ((android.widget.AdapterView<?>) view).setSelection(number - 1);
        } else {
            ((RecyclerView) view).scrollToPosition(number - 1);
            // The row must be laid out before a view holder exists for it, so the list settles
            // first.
            settle();
            RecyclerView.ViewHolder row = ((RecyclerView) view).findViewHolderForAdapterPosition(number - 1);
            if (row == null) {
                throw new IllegalArgumentException("No row " + number + " in " + idName);
            }
            row.itemView.performClick();
        }
        settle();
    }

    /**
     * Answers the open permission request as the system dialog would: grants all it asks for, or
     * denies them with "don't ask again" (Robolectric shows no rationale), then hands the result
     * to the activity that asked.
     */
    public void permissions(boolean grant) {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || activity.isFinishing()) {
            throw new IllegalStateException("No permission request is open");
        }
        // Holds one result per requested permission, in request order.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (grant) {
                // Also recorded in the shadow application, so later permission checks by the app
                // agree with the answer.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions[i]);
            } else {
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions[i]);
            }
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Calls the asking activity's handler directly, with the request code it used.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    // ---- The match's other party: the roasters other than the user, each on its own device ----

    private final Set<String> rivalSessionIds = new HashSet<>();
    /**
     * Kept so rivalsLeave can disconnect them.
     */
    private final List<Session> rivalSessions = new ArrayList<>();

    /** The other roasters leave the video session, as when their connection drops. */
    public void rivalsLeave() {
        for (Session session : rivalSessions) {
            session.disconnect();
        }
        rivalSessions.clear();
        settle();
    }

    /** Once the app's video session is connected and its roasters are known, they publish into it. */
    private boolean publishRivals() {
        if (!(current() instanceof GameActivity)) {
            return false;
        }
        GameActivity game = (GameActivity) current();
        GameViewModel vm = ViewModelProviders.of(game, game.getViewModelFactory()).get(GameViewModel.class);
        for (Fragment fragment : game.getSupportFragmentManager().getFragments()) {
            Session own = fragment instanceof GameFragment ? GameFragment.getVideoSession((GameFragment) fragment) : null;
            List<User> users = vm.getUsers().getValue();
            // Waits until the app's own session is connected and at least as many users are loaded
            // as there are players; for example, 2 users for 3 players waits. The set add runs
            // last, so a session id is recorded only when rivals are actually published.
            if (own == null || own.getConnection() == null || users == null || vm.getParticipants().getValue() == null
                    || users.size() < vm.getParticipants().getValue().getPlayers().size()
                    || !rivalSessionIds.add(vm.getVideoConfig().getValue().getSessionId())) {
                continue;
            }
            for (User user : users) {
                if (!vm.isLocalUser(user.getId())) {
                    // One session per other user, on the match's session id with an empty key and
                    // token.
                    Session session = new Session.Builder(game, "", vm.getVideoConfig().getValue().getSessionId()).build();
                    session.connect("");
                    // The stream is named after the user's id, which video() reads back as "stream
                    // of user <id>".
                    session.publish(new Publisher.Builder(game).name(String.valueOf(user.getId())).build());
                    rivalSessions.add(session);
                }
            }
            // Reporting a change makes settle keep running while the rivals connect.
            return true;
        }
        return false;
    }

    /** The video a match shows in its frames: each stream by its name, the id of the user it films. */
    private String video() {
        StringBuilder out = new StringBuilder();
        // Only the top activity's direct fragments are searched for a GameFragment with a view.
        for (Fragment fragment : current() instanceof FragmentActivity ? ((FragmentActivity) current()).getSupportFragmentManager().getFragments() : new ArrayList<Fragment>()) {
            if (!(fragment instanceof GameFragment) || fragment.getView() == null) {
                continue;
            }
            GameFragment game = (GameFragment) fragment;
            for (String frame : new String[] {"gameFrameTop", "gameFrameBottom"}) {
                // find throws if a frame is not shown, so this runs only while the GameFragment's
                // view exists.
                ViewGroup group = (ViewGroup) find(frame);
                View shown = group.getChildCount() > 0 ? group.getChildAt(0) : null;
                PublisherKit own = GameFragment.getPublisherLocal(game);
                for (SubscriberKit other : new SubscriberKit[] {GameFragment.getSubscribeTopView(game), GameFragment.getSubscribeBottomView(game)}) {
                    // Compares view identity to tell which subscriber's view sits in the frame;
                    // only a frame's first child counts as shown.
                    if (shown != null && other != null && shown == other.getView()) {
                        out.append("  video [").append(frame).append("] stream of user ").append(other.getStream().getName()).append('\n');
                    }
                }
                // The app's own publisher, reported under the name it was given.
                if (shown != null && own != null && shown == own.getView()) {
                    out.append("  video [").append(frame).append("] own camera, published as user ").append(own.getName()).append('\n');
                }
            }
        }
        return out.toString();
    }
}
