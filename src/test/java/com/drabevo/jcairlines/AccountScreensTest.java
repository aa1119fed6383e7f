/*
 * Robolectric tests that drive the account screens through their views. Typing sets the text,
 * moving focus triggers the field checks, and clicks go through a helper that waits on
 * TestSupport. Results from the nationality picker are fed back to the launching screen by hand.
 * Assertions check toasts, what fields display after their transformation, and the user
 * AccountManager holds afterwards; each test creates its own accounts with TestSupport.signUp.
 */
package com.drabevo.jcairlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.model.Nationality;
import com.drabevo.jcairlines.ui.AddTravelerActivity;
import com.drabevo.jcairlines.ui.ComTravelerActivity;
import com.drabevo.jcairlines.ui.MyAccountActivity;
import com.drabevo.jcairlines.ui.MyDataActivity;
import com.drabevo.jcairlines.ui.user.ChooseNationalityActivity;
import com.drabevo.jcairlines.ui.user.LoginActivity;
import com.drabevo.jcairlines.ui.user.RegisterActivity;
import com.drabevo.jcairlines.view.adapter.NationalityAdapter;
import com.camnter.easyrecyclerview.holder.EasyRecyclerViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from TestSupport.freshApp(), whatever ran before it.
        TestSupport.freshApp();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's TextWatchers the way typing would, so button-enabling logic reacts
     * to it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // The pause before performClick and the trivially true await after it go through
        // TestSupport. Callers assert right after this returns and rely on the click's work having
        // run.
        TestSupport.pause();
        activity.findViewById(id).performClick();
        TestSupport.await(() -> true);
    }

    /** Waits for a toast with the given text. */
    private static void awaitToast(String expected) {
        // expected.equals tolerates a null latest toast, in which case the wait simply continues.
        TestSupport.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What the edit text shows, after its transformation. */
    private static String shown(Activity activity, int id) {
        EditText field = activity.findViewById(id);
        // Needs a field that has a transformation method. This shows upper-casing and password
        // masking rather than the raw text.
        return field.getTransformationMethod().getTransformation(field.getText(), field).toString();
    }

    private static String string(int id) {
        // Resolved through the app, so the expected text matches what the screens read.
        return App.getInstance().getString(id);
    }

    /** The nationality picker the activity started: picks the item at position and returns. */
    private static void pick(Activity from, int position) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        ChooseNationalityActivity picker = TestSupport.launch(ChooseNationalityActivity.class, request.intent);
        RecyclerView list = picker.findViewById(R.id.section_rv);
        // RecyclerView binds only rows near the visible range, so scroll first and wait until the
        // holder exists.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the launching screen, as the system
        // would when the picker returns.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void loginChecksItsInputAndLogsIn() {
        TestSupport.signUp("login@example.com");
        // Logging out after signUp makes the login screen start from the logged-out state. Logout
        // completes asynchronously, hence the wait.
        AccountManager.getInstance().logout();
        TestSupport.await(() -> !AccountManager.getInstance().isLoggedIn());

        LoginActivity login = TestSupport.launch(LoginActivity.class, null);
        type(login, R.id.etMail, "login@");
        login.findViewById(R.id.etMail).requestFocus();
        // Moving focus off the e-mail field is what runs the address check.
        login.findViewById(R.id.etPass).requestFocus();
        awaitToast(string(R.string.emailError));

        type(login, R.id.etMail, "login@example.com");
        type(login, R.id.etPass, "abc12");
        // The button is already enabled with a five-character password, because the length rule is
        // enforced on click.
        assertTrue(login.findViewById(R.id.btnLogin).isEnabled());
        click(login, R.id.btnLogin);
        awaitToast(string(R.string.errorPassLength));

        type(login, R.id.etPass, "abc999");
        click(login, R.id.btnLogin);
        // A literal text, unlike the resource-based checks above.
        awaitToast("Wrong e-mail or password");
        assertFalse(AccountManager.getInstance().isLoggedIn());

        // abc123 is the password that accounts from TestSupport.signUp accept.
        type(login, R.id.etPass, "abc123");
        click(login, R.id.btnLogin);
        TestSupport.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("login@example.com", AccountManager.getInstance().getUser().email);
    }

    @Test
    public void registerWalksTheThreeStepsAndEndsLoggedIn() {
        TestSupport.signUp("taken@example.com");
        AccountManager.getInstance().logout();
        TestSupport.await(() -> !AccountManager.getInstance().isLoggedIn());

        RegisterActivity register = TestSupport.launch(RegisterActivity.class, null);
        type(register, R.id.etMail, "taken@example.com");
        register.findViewById(R.id.etMail).requestFocus();
        register.findViewById(R.id.etPass).requestFocus();
        // An e-mail that is already registered is refused as soon as focus leaves the field.
        awaitToast("This e-mail address is already registered");

        type(register, R.id.etMail, "new@example.com");
        register.findViewById(R.id.etMail).requestFocus();
        register.findViewById(R.id.etPass).requestFocus();
        type(register, R.id.etPass, "abc123");
        type(register, R.id.etAgainPass, "abc124");
        TestSupport.await(() -> register.findViewById(R.id.btnNext).isEnabled());
        click(register, R.id.btnNext);
        // Mismatched passwords pass the enabling check and are refused on Next.
        awaitToast(string(R.string.matchingPass));
        type(register, R.id.etAgainPass, "abc123");
        click(register, R.id.btnNext);
        assertEquals(View.VISIBLE, register.findViewById(R.id.llMyProfile).getVisibility());

        type(register, R.id.etLastName, "Wang");
        type(register, R.id.etFirstName, "Fang");
        // Lower-case input is displayed upper-case, while the password field stays masked.
        assertEquals("WANG", shown(register, R.id.etLastName));
        assertEquals("FANG", shown(register, R.id.etFirstName));
        assertFalse(shown(register, R.id.etPass).contains("abc"));
        pickDate(register, R.id.tvBirthday, 1990, 2, 5);
        // DatePicker months count from 0, so month 2 shows as 3, with no zero padding.
        assertEquals("1990-3-5", text(register, R.id.tvBirthday));
        click(register, R.id.tvNationality);
        pick(register, 3);
        // Position 3 of the nationality picker is China, and the field shows its Chinese name.
        assertEquals("中国", text(register, R.id.tvNationality));
        click(register, R.id.btnNext);
        assertEquals(View.VISIBLE, register.findViewById(R.id.llContactInformation).getVisibility());

        click(register, R.id.tvCountry);
        pick(register, 0);
        // This picker shows area codes, so the label joins the name and the code.
        assertEquals("澳大利亚 (+61)", text(register, R.id.tvCountry));
        type(register, R.id.etPhone, "400100200");
        ((CheckBox) register.findViewById(R.id.cbRed)).setChecked(true);
        click(register, R.id.btnNext);
        TestSupport.await(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("WANG", AccountManager.getInstance().getUser().surname.toUpperCase());
        // The saved profile carries the English nationality name even though the screen showed the
        // Chinese one.
        assertEquals("China", AccountManager.getInstance().getUser().nationalityName);
    }

    @Test
    public void nationalitySidebarJumpsToALetter() {
        ChooseNationalityActivity picker = TestSupport.launch(ChooseNationalityActivity.class,
                new android.content.Intent().putExtras(ChooseNationalityActivity.buildBundle(false)));
        RecyclerView list = picker.findViewById(R.id.section_rv);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View sidebar = picker.findViewById(R.id.section_sidebar);
        // Aims at the middle of the third row of a ten-row sidebar: (int) (0.25 * 10) = 2, the F
        // section.
        float y = sidebar.getHeight() * 2.5f / 10;
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, so onTouchEnd never hides the floating letter before it is
        // checked.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        TestSupport.await(() -> true);
        assertEquals("F", text(picker, R.id.section_floating_tv));
        // The jump places F's first row, position 4, at the top of the list.
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("法国 (+33)", ((TextView) list.findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.section_name_tv)).getText().toString());

        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Nationality france = (Nationality) shadowOf(picker).getResultIntent().getSerializableExtra("nationality");
        assertEquals("FR", france.countryCode);

        // A second adapter built from a SparseIntArray must label the same country in the same
        // way.
        NationalityAdapter mapped = new NationalityAdapter(new SparseIntArray());
        mapped.setList(Collections.singletonList(france));
        EasyRecyclerViewHolder row = mapped.onCreateViewHolder(list, 0);
        mapped.onBindViewHolder(row, 0);
        assertEquals("法国 (+33)", ((TextView) row.itemView.findViewById(R.id.section_name_tv)).getText().toString());
    }

    @Test
    public void myAccountShowsTheNameAndLogsOut() {
        TestSupport.signUp("account@example.com");
        MyAccountActivity account = TestSupport.launch(MyAccountActivity.class, null);
        TestSupport.await(() -> text(account, R.id.tvUserName).length() > 0);
        // The account's name is shown in capitals, with the surname first.
        assertEquals("LI LEI", text(account, R.id.tvUserName));
        click(account, R.id.btnLogOut);
        // The screen closes at once, while the logged-out state arrives later, hence the wait.
        assertTrue(account.isFinishing());
        TestSupport.await(() -> !AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void myDataRefusesAnEmptyNameAndSavesAnEditedProfile() {
        TestSupport.signUp("data@example.com");
        MyDataActivity data = TestSupport.launch(MyDataActivity.class, null);
        // The field starts filled from the signed-up profile.
        assertEquals("LEI", text(data, R.id.cetEnName));
        type(data, R.id.cetEnName, " ");
        click(data, R.id.btnSave);
        // A name made of a single space counts as empty.
        awaitToast(string(R.string.notFirstName));

        type(data, R.id.cetEnName, "Mei");
        type(data, R.id.cetNumber, "555000");
        click(data, R.id.cbWomen);
        click(data, R.id.btnSave);
        TestSupport.await(data::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(data).getResultCode());
        // The saved name keeps the case it was typed in.
        assertEquals("Mei", AccountManager.getInstance().getUser().enName);
        // Checking cbWomen stores the sex as "F".
        assertEquals("F", AccountManager.getInstance().getUser().sex);
        assertEquals("555000", AccountManager.getInstance().getUser().mobile);
    }

    /** Opens the row's date picker, picks the date and confirms it. */
    private static void pickDate(Activity activity, int row, int year, int month, int day) {
        click(activity, row);
        // The row's click must have opened a DatePickerDialog, or this cast fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // Confirming with the positive button runs the screen's date listener, as a user tap
        // would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> true);
    }

    @Test
    public void addTravellerTakesPickedCountriesAndEachRowsDate() {
        ComTravelerActivity travelers = TestSupport.launch(ComTravelerActivity.class, null);
        click(travelers, R.id.tvAddTraveler);
        AddTravelerActivity traveler = TestSupport.next(travelers, AddTravelerActivity.class);
        click(traveler, R.id.pllNationality);
        pick(traveler, 1);
        assertEquals("柬埔寨", text(traveler, R.id.tvNationality));
        click(traveler, R.id.pllIssuedCountry);
        // Each pick consumes the next started-for-result intent, so this second picker is matched
        // to the issuing-country row.
        pick(traveler, 12);
        assertEquals("越南", text(traveler, R.id.tvIssuedCountry));
        pickDate(traveler, R.id.pllBirth, 1990, 2, 5);
        // Both rows are dated before either is checked, so one date must not overwrite the other;
        // month 0 shows as 1.
        pickDate(traveler, R.id.pllValidDocuments, 2031, 0, 15);
        assertEquals("2031-1-15", text(traveler, R.id.tvValidDocuments));
        assertEquals("1990-3-5", text(traveler, R.id.tvBirth));
    }
}
