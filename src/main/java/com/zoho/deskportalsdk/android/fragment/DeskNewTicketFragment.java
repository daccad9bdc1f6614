/*
 * Builds a new-ticket form at runtime from field definitions fetched for one department, uploads
 * attachments as the user adds them, and submits the filled form as JSON. After the view model is
 * set up, initFetch settles the department: a stored id, the only department, or a spinner choice.
 * fetchTicketsFields then loads products and field definitions, and createViews adds one widget
 * per visible field to ticketValuesLayout, tagged with the field id that also keys
 * ticketFieldsMap. Files from the chooser, the camera or a logs path pass through
 * checkAndAddAttachments, which starts each upload and counts pending ones. createNewTicket reads
 * every tagged widget back, validates it and posts only when all fields pass and no upload is
 * pending.
 */
package com.zoho.deskportalsdk.android.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskDepartment;
import com.zoho.deskportalsdk.android.model.DeskLocalAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskProductResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskLabelTextSpinner;
import com.zoho.deskportalsdk.android.util.DeskMultiSelectSpinner;
import com.zoho.deskportalsdk.android.util.DeskUtil;
import com.zoho.deskportalsdk.android.util.DrawableHelper;
import com.zoho.deskportalsdk.android.viewmodel.DeskNewTicketViewModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment class to display a view that shows list of input field and its values
 * of Ticket in the View
 */
public class DeskNewTicketFragment extends DeskBaseFragment {

    /**
     * Root view inflated in onCreateView; later lookups such as the attachment list go through it.
     */
    private View mRootView;
    /**
     * Holds the generated field widgets; each direct child carries its field id as a Long tag,
     * which createNewTicket uses to find the field's metadata.
     */
    private LinearLayout ticketValuesLayout;
    /**
     * Request code for the write-storage permission asked for by both the file chooser and the
     * camera path; isCameraOption decides which one resumes when it is granted.
     */
    private static final int PERMISSIONS_REQUEST_READ_EXTERNAL = 1;
    private static final int PERMISSIONS_CAMERA = 2;
    /**
     * Department the ticket is created for, set by handleSingledDept or by a spinner choice and
     * sent as departmentId.
     */
    private long mCurrentDepartmentId;
    private ScrollView fieldsContainerScroll;
    /**
     * Activity-result request codes that onActivityResult uses to tell a file chooser result from
     * a camera capture.
     */
    private final static int FILE_CHOOSE_REQUEST = 1;
    private final static int CAMERA_REQUEST = 2;
    private DeskNewTicketViewModel newTicketViewModel;
    /**
     * Lets the field-definition observer build the form only once per department selection;
     * cleared when the user picks another department.
     */
    private boolean created;
    /**
     * Attachments whose upload finished, keyed by the index handed out in checkAndAddAttachments;
     * sendTicket builds the upload list from these values.
     */
    private HashMap<Integer, DeskAttachment> uploadedIds = new HashMap();
    /**
     * Attachments still uploading, under the same index keys; an entry moves to uploadedIds on
     * success and is dropped on failure or when the user removes the row.
     */
    private HashMap<Integer, DeskAttachment> tobeUploadedIds = new HashMap();
    /**
     * Departments from the server, in spinner order, so a spinner position maps straight to an
     * entry.
     */
    private ArrayList<DeskDepartment> departmentsList = new ArrayList(); //To fill in Spinner
    /**
     * Products of the current department; getProductId resolves a chosen product name back to its
     * id here.
     */
    private ArrayList<DeskProductResponse> productList = new ArrayList();
    private ArrayList<String> productNames = new ArrayList();
    private View progressBar;
    /**
     * Field id to metadata map with the keys fieldName, customField, isMandatory, type,
     * defaultValue and isReadOnly; rebuilt in createViews for every field, shown or not, and read
     * in createNewTicket.
     */
    HashMap<Long, HashMap> ticketFieldsMap;
    /**
     * Becomes true once a valid ticket is posted, after which onCreateOptionsMenu hides send and
     * attach so the form cannot be sent twice.
     */
    private boolean isSendPressed = false;
    private DeskLabelTextSpinner departmentsSpinner;
    /**
     * Number of uploads still in flight; sendTicket refuses to submit while it is above zero.
     */
    private int attachmentsCount = 0;
    private int uploadAttachmentIndex = 0;
    /**
     * Next key for a new attachment; it only grows, so keys stay unique for the fragment's life,
     * e.g. the third accepted file gets key 2.
     */
    private int tobeUploadAttachmentIndex = 0;
    /**
     * Placeholder entry that picklists and multi-selects show for no choice; validation treats it
     * the same as an empty value.
     */
    private final static String PICK_LIST_NONE_CHECK = "-None-";
    /**
     * Compiled in intHTMLParse to match any one of the four characters that parseDescription
     * replaces with entities.
     */
    private Pattern htmlPattern = null;    //To get parsed html
    private Map<String, String> htmlConversionKeys = new HashMap();
    /**
     * False until the form for the current department is built; while false the send and attach
     * menu items stay hidden.
     */
    private boolean isLoaded = false;
    /**
     * Makes sure the configured logs file is attached at most once, although onResume runs many
     * times.
     */
    private boolean isLogsFileAttached = false;
    /**
     * Standard field names shown to signed-in and to anonymous users; custom fields are shown
     * regardless of these lists.
     */
    ArrayList<String> authenticatedFields, unauthenticatedFields;
    /**
     * Records whether the pending storage-permission request came from the camera action, so the
     * grant resumes the right flow.
     */
    private boolean isCameraOption = false;
    /**
     * Pixel sizes for a single-line field height (50dp) and vertical margins (10dp), computed in
     * onCreateView.
     */
    private int height, margin;

    public DeskNewTicketFragment() {
        // Required empty public constructor
    }

    /**
     * Prepares the visible-field lists and the escaping pattern before any view exists, since
     * createViews and createNewTicket depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
        intHTMLParse();
    }

    /**
     * Inflates the layout and keeps the field scroll view hidden until a department and its fields
     * are known; setHasOptionsMenu makes the menu callbacks below run.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        height = DeskUtil.dpToPx(getActivity(), 50);
        margin = DeskUtil.dpToPx(getActivity(), 10);
        mRootView = inflater.inflate(R.layout.fragment_desk_new_ticket, container, false);
        mErrorLayout = mRootView.findViewById(R.id.new_ticket_error);
        fieldsContainerScroll = mRootView.findViewById(R.id.createTicketScrollView);
        fieldsContainerScroll.setVisibility(View.GONE);
        ticketValuesLayout = mRootView.findViewById(R.id.deskTicketValuesLayout);
        departmentsSpinner = mRootView.findViewById(R.id.departments_spinner);
        departmentsSpinner.setPadding(0, margin, 0, margin);
        departmentsSpinner.setLabelText("Department");
        progressBar = mRootView.findViewById(R.id.createTicketProgressBar);
        setHasOptionsMenu(true);
        return mRootView;
    }

    /**
     * Runs again on every supportInvalidateOptionsMenu call. Below Lollipop the attach and send
     * icons are tinted by hand with the theme's inverse primary text color; send and attach stay
     * hidden while fields load or after a ticket was sent.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.desk_newticket_menu, menu);
        MenuItem sendTicket = menu.findItem(R.id.desk_send_newticket);
        MenuItem attachment_item=menu.findItem(R.id.attach);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            // Reads a single theme color; the TypedArray is recycled right after the value is
            // taken.
            TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorPrimaryInverse});
            int color = a.getColor(0, 0);
            a.recycle();
            attachment_item.setIcon(DrawableHelper.withContext(getContext())
                    .withColor(color)
                    .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_attach_file_black_24dp))
                    .tint()
                    .get());
            sendTicket.setIcon(DrawableHelper.withContext(getContext())
                    .withColor(color)
                    .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_send))
                    .tint()
                    .get());
        }
        if (isSendPressed || !isLoaded) {
            sendTicket.setVisible(false);
            attachment_item.setVisible(false);
        }
    }

    /**
     * Hides the camera entry on devices without a camera; isAdded is checked first because
     * getActivity gives no host once the fragment is detached.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (isAdded() && !getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            MenuItem item = menu.findItem(R.id.open_camera);
            item.setVisible(false);
        }
    }

    /**
     * Attach and camera consume the event by returning true; the send branch calls sendTicket and
     * then still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.desk_ticket_attach_newfiles) {
            openFileChooser(item);
            return true;
        } else if ((item.getItemId() == R.id.desk_send_newticket)) {
            sendTicket(item);
        } else if ((item.getItemId() == R.id.open_camera)) {
            openCameraIntent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for write-storage permission first, and onRequestPermissionsResult calls back here with
     * null once it is granted, so the item argument is not read. Otherwise it opens a chooser for
     * any openable file type, allows several files on API 18 and later, and delivers the result to
     * onActivityResult.
     */
    public void openFileChooser(MenuItem item) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isCameraOption = false;
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_EXTERNAL);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            if (Build.VERSION.SDK_INT >= 18)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, FILE_CHOOSE_REQUEST);
        }
    }

    /**
     * Submits only when attachmentsCount is zero, so every upload id is known; otherwise a toast
     * asks the user to wait. The form scrolls to the top before validation and posting start.
     */
    public void sendTicket(MenuItem item) {
        if (attachmentsCount == 0) {
            LinearLayout ticketValuesLayout = mRootView.findViewById(R.id.deskTicketValuesLayout);  //To get the list of objects
            // to frame the JSON
            View progressBar = mRootView.findViewById(R.id.createTicketProgressBar);  // To change the visibility of
            // progress bar
            fieldsContainerScroll.fullScroll(View.FOCUS_UP);
            createNewTicket(mCurrentDepartmentId, ticketValuesLayout, DeskUtil.getInstance(getContext().getApplicationContext()).getAttachmentsListToSend(uploadedIds), progressBar);
        } else {
            Toast.makeText(getActivity(), R.string.desk_library_msg_attachment_uploading, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty grantResults array means the request was cancelled; a denial does nothing, so the
     * user must trigger the action again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_EXTERNAL: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isCameraOption)
                        openCameraIntent();
                    else
                        openFileChooser(null);
                }
                break;
            }
            case PERMISSIONS_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraIntent();
                }
            }
        }
    }

    /**
     * Picks the unit from floor(log1024(size)) and divides by that power of 1024. Example:
     * 1,536,000 bytes gives log10 6.19 / 3.01 = 2.05, so group 2, and 1,536,000 / 1,048,576 = 1.46
     * formats as "1.5 MB". Sizes of zero or less return "0" without a unit, which also avoids
     * taking the log of zero.
     */
    private String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
        return String.valueOf(decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups]);
    }

    /**
     * The view model is scoped to this fragment and must be initialised with the repository before
     * initFetch, because every fetch goes through it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DeskBaseRepository repository = DeskBaseRepository.getInstance(getContext().getApplicationContext());
        newTicketViewModel = ViewModelProviders.of(this).get(DeskNewTicketViewModel.class);
        newTicketViewModel.init(repository);
        initFetch();
    }

    /**
     * A department id stored in DeskFileHandler skips the department list entirely. Otherwise the
     * list is observed: a single department is used directly, and several fill the spinner, whose
     * choice resets the form and fetches that department's fields. retry calls this again after an
     * error.
     */
    private void initFetch() {
        DeskFileHandler deskFileHandler = DeskFileHandler.getInstance(getContext());
        if (!TextUtils.isEmpty(deskFileHandler.getDepartmentId()))
            handleSingledDept(Long.valueOf(deskFileHandler.getDepartmentId()));
        else {
            LiveData<DeskModelWrapper<ArrayList<DeskDepartment>>> liveData = newTicketViewModel.getDepartmentsList();
            liveData.observe(DeskNewTicketFragment.this, new Observer<DeskModelWrapper<ArrayList<DeskDepartment>>>() {
                @Override
                public void onChanged(DeskModelWrapper<ArrayList<DeskDepartment>> deskDepartmentCallbackData) {
                    // Set before handleError so the error shown refers to the department request.
                    serverMsgResource = R.string.desk_library_msg_department_failed;
                    if (deskDepartmentCallbackData.getErrorModel() != null) {
                        progressBar.setVisibility(View.GONE);
                        handleError(deskDepartmentCallbackData.getErrorModel(), false);
                        fieldsContainerScroll.setVisibility(View.GONE);
                    } else {
                        fieldsContainerScroll.setVisibility(View.VISIBLE);
                        departmentsList.clear();
                        departmentsList.addAll(deskDepartmentCallbackData.getData());
                        // With exactly one department there is nothing to choose, so the spinner
                        // is skipped and that department's fields load at once.
                        if (departmentsList.size() == 1)
                            handleSingledDept(departmentsList.get(0).getId());
                        else {
                            ArrayList<String> departmentStrings = new ArrayList();
                            for (int i = 0; i < departmentsList.size(); i++)
                                departmentStrings.add(departmentsList.get(i).getName());
                            departmentsSpinner.setItemsArray(departmentStrings);
                            // A new choice discards the old form: created and isLoaded are
                            // cleared, the menu is hidden again, and the fields of the chosen
                            // department are fetched.
                            departmentsSpinner.setOnItemChosenListener(new DeskLabelTextSpinner.OnItemChosenListener() {
                                @Override
                                public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                                    created = false;
                                    ticketValuesLayout.removeAllViews();
                                    progressBar.setVisibility(View.VISIBLE);
                                    isLoaded = false;
                                    getActivity().supportInvalidateOptionsMenu();
                                    mCurrentDepartmentId = departmentsList.get(position).getId();
                                    fetchTicketsFields(departmentsList.get(position).getId());
                                }

                                @Override
                                public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Products are fetched first and field definitions only inside the product callback, so
     * productList is filled before createViews builds the product spinner. A null or empty product
     * response leaves productList empty, which hides that spinner.
     */
    private void fetchTicketsFields(long departmentId) {
        LiveData<ArrayList<DeskProductResponse>> productsListLiveData = newTicketViewModel.getProductsList(departmentId);
        productsListLiveData.observe(DeskNewTicketFragment.this, new Observer<ArrayList<DeskProductResponse>>() {
            @Override
            public void onChanged(ArrayList<DeskProductResponse> deskProductResponses) {
                productList.clear();
                if (deskProductResponses != null && !deskProductResponses.isEmpty())
                    productList.addAll(deskProductResponses);
                LiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> liveData =
                        newTicketViewModel.getTicketsFieldsList(departmentId);
                liveData.observe(DeskNewTicketFragment.this, new Observer<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<ArrayList<DeskTicketFieldResponse>> listDeskModelWrapper) {
                        if (listDeskModelWrapper.getErrorModel() != null) {
                            progressBar.setVisibility(View.GONE);
                            handleError(listDeskModelWrapper.getErrorModel(), false);
                            fieldsContainerScroll.setVisibility(View.GONE);
                        } else if (!created) {
                            created = true;
                            ArrayList ticketsFields = listDeskModelWrapper.getData();
                            createViews(getActivity(), ticketsFields, departmentId);
                            isLoaded = true;
                            getActivity().supportInvalidateOptionsMenu();
                        }
                    }
                });
            }
        });
    }

    /**
     * Records metadata for every field, then skips fields with no name, fields not permitted for
     * the current sign-in state, and departmentId. Each remaining field gets a widget chosen by
     * name or type: product spinner, picklist, multi-select, checkbox, or a text input whose
     * keyboard depends on the type. Date fields also get a quick-pick row. Each widget is tagged
     * with its field id, and the progress bar is hidden at the end.
     */
    private void createViews(Activity activity, ArrayList<DeskTicketFieldResponse> ticketFieldsList,
                             long departmentId) {
        ticketFieldsMap = new HashMap();
        // Signed-in users get the authenticated list, which lacks contactName and email; the list
        // is wrapped read-only before use.
        List fields = ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn() ?
                authenticatedFields :
                unauthenticatedFields;
        List permittedFields = Collections.unmodifiableList(fields);
        int heightmultiline = DeskUtil.dpToPx(activity, 60);

        ArrayList departmentStrings = new ArrayList();
        for (int i = 0; i < departmentsList.size(); i++) {
            DeskDepartment currentDept = departmentsList.get(i);
            departmentStrings.add(currentDept.getPortalName() != null && !currentDept.getPortalName().equals("") ?
                    currentDept.getPortalName() :
                    currentDept.getName());
        }
        // Created once before the loop and added to the layout only when a productId field is met.
        DeskLabelTextSpinner productsSpinner = new DeskLabelTextSpinner(activity);
        ticketValuesLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < ticketFieldsList.size(); i++) {
            DeskTicketFieldResponse obj = ticketFieldsList.get(i);
            HashMap hashMap = new HashMap();
            hashMap.put("fieldName", obj.getName());
            hashMap.put("customField", obj.isCustomField());
            hashMap.put("isMandatory", obj.isMandatory());
            hashMap.put("type", obj.getType());
            hashMap.put("defaultValue", obj.getDefaultValue());
            hashMap.put("isReadOnly", obj.isReadOnly());
            // Stored before the visibility check, so ticketFieldsMap holds metadata for hidden
            // fields too.
            ticketFieldsMap.put(obj.getId(), hashMap);
            String fieldName = obj.getName();
            // Custom fields are always shown; a standard field only when its name is in the
            // permitted list.
            boolean isvisible = obj.isCustomField() || permittedFields.contains(obj.getName());
            Boolean isReadOnly = obj.isReadOnly();
            Boolean mandatory = obj.isMandatory();
            if (fieldName == null || fieldName.equals("") || !isvisible || fieldName.equals("departmentId")) {
                continue;
            }
            // The description field is taller, 60dp against the 50dp used for every other input.
            int layoutHeight = fieldName.equals("description") ? heightmultiline : height;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, layoutHeight);
            lp.setMargins(0, margin, 0, margin);
            // The product spinner lists product names; it is hidden when the department has no
            // products, and its selection is turned back into an id by getProductId when the form
            // is sent.
            if (fieldName.equals("productId")) {
                productNames = new ArrayList<>();
                for (int j = 0; j < productList.size(); j++) {
                    productNames.add(productList.get(j).getProductName());
                }
                if (mandatory)
                    productsSpinner.setLabelColor(getResources().getColor(R.color.desk_mandatory_field_color));
                productsSpinner.setItemsArray(productNames);
                if (productList.size() == 0)
                    productsSpinner.setVisibility(View.GONE);
                else
                    productsSpinner.setVisibility(View.VISIBLE);
                productsSpinner.setPadding(0, margin, 0, margin);
                productsSpinner.setLabelText(obj.getDisplayLabel());
                productsSpinner.setItemsArray(productNames);
                productsSpinner.setTag(ticketFieldsList.get(i).getId());
                if (isReadOnly)
                    productsSpinner.getSpinner().setEnabled(false);
                ticketValuesLayout.addView(productsSpinner);
            } else if (obj.getType().equals("Picklist")) {
                View viewPick = createPickList(activity, obj, ticketValuesLayout, isReadOnly, mandatory);
                ticketValuesLayout.addView(viewPick);
            } else if (obj.getType().equalsIgnoreCase("Multiselect")) {
                LinearLayout multiSpinner = createMultiSelect(obj.getAllowedValues(), activity, obj, isReadOnly, mandatory);
                multiSpinner.setTag(ticketFieldsList.get(i).getId());
                ticketValuesLayout.addView(multiSpinner);
            } else if (obj.getType().equalsIgnoreCase("Boolean")) {
                // The inflated row's root is a LinearLayout holding the checkbox and its error
                // text. A default value of "true" pre-checks it, and unchecking a mandatory box
                // shows the error at once.
                LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                LinearLayout checkbox = (LinearLayout) mLayoutInflater.inflate(R.layout.desk_check_right_checkbox, null);
                AppCompatCheckBox checkBox = checkbox.findViewById(R.id.cbox);
                if (mandatory)
                    checkBox.setTextColor(getResources().getColor(R.color.desk_mandatory_field_color));
                TextView checkboxError = checkbox.findViewById(R.id.cbox_error);
                checkboxError.setText(getString(R.string.desk_library_newticket_field_error, obj.getDisplayLabel()));
                checkBox.setPadding(0, margin, 0, margin);
                checkBox.setText(obj.getDisplayLabel());
                checkbox.setTag(ticketFieldsList.get(i).getId());
                if (obj.getDefaultValue().equals("true"))
                    checkBox.setChecked(true);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean onChecked) {
                        checkboxError.setVisibility(View.GONE);
                        if (!onChecked && obj.isMandatory())
                            checkboxError.setVisibility(View.VISIBLE);
                    }
                });
                if (isReadOnly)
                    checkBox.setEnabled(false);
                ticketValuesLayout.addView(checkbox);
            } else {
                // Every other type becomes an EditText inside a TextInputLayout, with hint styling
                // switched to the mandatory color when the field is required.
                final TextInputLayout textInputLayout = new TextInputLayout(activity);
                textInputLayout.setFocusable(true);
                textInputLayout.setFocusableInTouchMode(true);
                textInputLayout.setHintTextAppearance(R.style.DeskTextInputLayout_Hint);
                AppCompatEditText editText = new AppCompatEditText(activity);
                if (mandatory) {
                    textInputLayout.setHintTextAppearance(R.style.mandatory_text_style);
                    editText.setHintTextColor(getResources().getColor(R.color.desk_mandatory_field_color));
                }
                editText.setLayoutParams(lp);
                editText.setGravity(Gravity.CENTER_VERTICAL);
                int padding_in_dp = 5;
                int padding_in_px = DeskUtil.dpToPx(activity, padding_in_dp);
                editText.setPadding(padding_in_px, margin, margin, margin);
                editText.setFocusableInTouchMode(true);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // A field named email is marked mandatory on the response object itself, so the
                // focus check below treats it as required; createNewTicket applies the same rule.
                if ("email".equalsIgnoreCase(obj.getName())) {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    obj.setMandatory(true);

                } else if (obj.getType().equalsIgnoreCase("Email")) {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    obj.setMandatory(obj.isMandatory());
                } else if (obj.getType().equalsIgnoreCase("Phone") || obj.getType().equalsIgnoreCase("Number")) {
                    // Phone and Number fields accept digits only; Decimal and Currency also allow
                    // a decimal point.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (obj.getType().equalsIgnoreCase("Decimal") || obj.getType().equalsIgnoreCase("Currency")) {
                    editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                } else {
                    // Any other type gets a multi-line, auto-correcting keyboard.
                    editText.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                }
                // A max length of 0 means no limit, so no filter is set.
                if (obj.getMaxLength() != 0)
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(obj.getMaxLength())});
                textInputLayout.setTag(ticketFieldsList.get(i).getId());
                editText.setHint(obj.getDisplayLabel());
                // Datetime inputs become read-only and open a date dialog followed by a time
                // dialog; unlike date fields they get no quick-pick row.
                if (obj.getType().equalsIgnoreCase("datetime")) {
                    setDateTimePicker(editText, activity, obj.getType(), null, textInputLayout);
                }
                final DeskTicketFieldResponse finalObj = obj;
                final TextInputLayout finalTextInputLayout = textInputLayout;
                final AppCompatEditText finalEditText = editText;
                // On focus loss the field is checked in order: an empty mandatory field gets the
                // required error, a mandatory or non-empty email field with an invalid address
                // gets the email error, and anything else has its error cleared.
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        finalTextInputLayout.setErrorEnabled(false);
                        if (!hasFocus && finalObj.isMandatory() && TextUtils.isEmpty(finalEditText.getText().toString().trim())) {
                            finalTextInputLayout.setError(activity.getResources().getString(R.string.desk_library_newticket_field_error, finalObj.getDisplayLabel()) + "");
                        } else if (!hasFocus && finalObj.isMandatory() && finalObj.getType().equalsIgnoreCase("email")) {
                            if (!isValidEmail(finalEditText.getText().toString())) {
                                finalTextInputLayout.setError(activity.getResources().getString(R.string.desk_library_newticket_email_error) + "");
                            }
                        } else if (!hasFocus && finalObj.getType().equalsIgnoreCase("email") && !TextUtils.isEmpty(finalEditText.getText().toString().trim())) {
                            if (!isValidEmail(finalEditText.getText().toString())) {
                                finalTextInputLayout.setError(activity.getResources().getString(R.string.desk_library_newticket_email_error) + "");
                            }
                        } else {
                            finalTextInputLayout.setErrorEnabled(false);
                        }
                    }
                });
                textInputLayout.addView(editText);
                if (isReadOnly)
                    textInputLayout.setEnabled(false);
                // getEditText only returns the EditText after addView above, so this must come
                // after it. The listener just set is wrapped so the keyboard hides before
                // validation runs.
                View.OnFocusChangeListener mOnFocusChangeListener = textInputLayout.getEditText().getOnFocusChangeListener();
                final View.OnFocusChangeListener mListener = mOnFocusChangeListener;
                mOnFocusChangeListener = new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (!hasFocus)
                            hideKeyboard(view);
                        mListener.onFocusChange(view, hasFocus);
                    }
                };
                textInputLayout.getEditText().setOnFocusChangeListener(mOnFocusChangeListener);
                ticketValuesLayout.addView(textInputLayout);
                // The quick-pick row is added right after its text input and carries the same
                // field id tag; picking a date in the dialog clears the row's radio selection.
                if (obj.getType().equalsIgnoreCase("date")) {
                    final View view = nearestDateView(activity, ticketValuesLayout, ticketFieldsList.get(i).getId(), editText, isReadOnly);
                    ticketValuesLayout.addView(view);
                    setDateTimePicker(editText, activity, obj.getType(), view, textInputLayout);
                }
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Makes the text non-editable, so it changes only through the dialogs opened by a tap. A
     * picked date is written as dd-MM-yyyy. For datetime the time dialog then appends " hh:mm a",
     * or " HH:mm" under the 24-hour setting, which is exactly the pattern createNewTicket parses.
     * Typing text clears any error on the layout.
     */
    private void setDateTimePicker(final EditText editText, final Activity activity, final String type, final View radioLayout,
                                   final TextInputLayout layout) {
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusable(false);
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                type.equalsIgnoreCase("date") ?
                        AppCompatResources.getDrawable(activity, R.drawable.desk_ic_date_range_black_24dp) :
                        AppCompatResources.getDrawable(activity, R.drawable.desk_ic_time_range_black_24dp)
                , null);
        // Both dialogs open at the date and time when this method ran, not when they are shown.
        final Calendar myCalendar = Calendar.getInstance();
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final TimePickerDialog.OnTimeSetListener timepick = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                if (DateFormat.is24HourFormat(getContext())) {
                    timeFormat = new SimpleDateFormat("HH:mm");
                }
                // Only hour and minute of this Date are formatted, so its current-day date part
                // does not matter.
                Date date = new Date();
                date.setHours(hour);
                date.setMinutes(minute);
                String currentText = editText.getText().toString();
                // Appends to the text the date dialog wrote just before, giving "date time" in one
                // field.
                editText.setText(currentText + " " + timeFormat.format(date));
            }
        };
        // In dark theme the dialog is rebuilt with the device dark theme; the same is done for the
        // date dialog below.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, timepick,
                myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
        if (DeskUtil.isDarkTheme(getContext())) {
            timePickerDialog = new TimePickerDialog(activity,
                    AlertDialog.THEME_DEVICE_DEFAULT_DARK, timepick,
                    myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
        }
        final TimePickerDialog finalTimePickerDialog = timePickerDialog;
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                if (type.equalsIgnoreCase("datetime")) {
                    editText.setText(sdf.format(newDate.getTime()));
                    finalTimePickerDialog.show();
                } else {
                    editText.setText(sdf.format(newDate.getTime()));
                    // A dialog-picked date clears both quick-pick groups so no radio button
                    // disagrees with the text.
                    if (radioLayout != null) {
                        RadioGroup radioGroupTop = radioLayout.findViewById(R.id.radioGroup1);
                        RadioGroup radioGroupBottom = radioLayout.findViewById(R.id.radioGroup2);
                        radioGroupTop.clearCheck();
                        radioGroupBottom.clearCheck();
                    }
                }
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        if (DeskUtil.isDarkTheme(getContext())) {
            datePickerDialog = new DatePickerDialog(activity,
                    AlertDialog.THEME_DEVICE_DEFAULT_DARK, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
        }
        final DatePickerDialog finalDatePickerDialog = datePickerDialog;
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDatePickerDialog.show();
            }
        });
        // Clears the layout's error once any text is present, such as after a picked date.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s))
                    layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Inflates a row of eight radio buttons in two groups of four, labelled "dd EEE" for today and
     * the next seven days. Checking one writes that day as dd-MM-yyyy into the field and clears
     * the other group, so only one button is checked across both. Read-only fields get every
     * button and both groups disabled.
     */
    private View nearestDateView(final Activity activity, final LinearLayout ticketValuesLayout, long id,
                                 final EditText editText, boolean isReadOnly) {
        View view = activity.getLayoutInflater().inflate(R.layout.desk_new_ticket_date_selection, null);
        view.setTag(id);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd EEE");
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        final RadioGroup radioGroup1 = view.findViewById(R.id.radioGroup1);
        final RadioGroup radioGroup2 = view.findViewById(R.id.radioGroup2);
        // The first four days go in the top group, the next four in the bottom group
        for (int i = 0; i < 8; i++) {
            Calendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, i);
            String date = dateFormat.format(calendar.getTime());
            if (i < 4) {
                ((RadioButton) radioGroup1.getChildAt(i)).setText(date);
                if (isReadOnly)
                    ((RadioButton) radioGroup1.getChildAt(i)).setEnabled(false);
            } else {
                ((RadioButton) radioGroup2.getChildAt(i - 4)).setText(date);
                if (isReadOnly)
                    ((RadioButton) radioGroup2.getChildAt(i - 4)).setEnabled(false);
            }
        }
        // Top group buttons map to offsets 0 to 3. Each branch acts only when its button is really
        // checked, and clearCheck on the other group fires that group's listener with no matching
        // id, so the two listeners never loop.
        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Calendar calendar = new GregorianCalendar();
                if (i == R.id.dateOne) {
                    if (((RadioButton) view.findViewById(R.id.dateOne)).isChecked()) {
                        calendar.add(Calendar.DATE, 0);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup2.clearCheck();
                    }
                } else if (i == R.id.dateTwo) {
                    if (((RadioButton) view.findViewById(R.id.dateTwo)).isChecked()) {
                        calendar.add(Calendar.DATE, 1);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup2.clearCheck();
                    }
                } else if (i == R.id.dateThree) {
                    if (((RadioButton) view.findViewById(R.id.dateThree)).isChecked()) {
                        calendar.add(Calendar.DATE, 2);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup2.clearCheck();
                    }
                } else if (i == R.id.dateFour) {
                    if (((RadioButton) view.findViewById(R.id.dateFour)).isChecked()) {
                        calendar.add(Calendar.DATE, 3);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup2.clearCheck();
                    }
                }
            }
        };
        radioGroup1.setOnCheckedChangeListener(listener);
        // Bottom group buttons map to offsets 4 to 7 and clear the top group instead.
        listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Calendar calendar = new GregorianCalendar();
                if (i == R.id.dateFive) {
                    if (((RadioButton) view.findViewById(R.id.dateFive)).isChecked()) {
                        calendar.add(Calendar.DATE, 4);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup1.clearCheck();
                    }
                } else if (i == R.id.dateSix) {
                    if (((RadioButton) view.findViewById(R.id.dateSix)).isChecked()) {
                        calendar.add(Calendar.DATE, 5);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup1.clearCheck();
                    }
                } else if (i == R.id.dateSeven) {
                    if (((RadioButton) view.findViewById(R.id.dateSeven)).isChecked()) {
                        calendar.add(Calendar.DATE, 6);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup1.clearCheck();
                    }
                } else if (i == R.id.dateEight) {
                    if (((RadioButton) view.findViewById(R.id.dateEight)).isChecked()) {
                        calendar.add(Calendar.DATE, 7);
                        String date = format.format(calendar.getTime());
                        editText.setText(date);
                        radioGroup1.clearCheck();
                    }
                }
            }
        };
        radioGroup2.setOnCheckedChangeListener(listener);
        if (isReadOnly) {
            radioGroup1.setEnabled(false);
            radioGroup2.setEnabled(false);
        }
        return view;
    }

    /**
     * The root is tagged with the field id, plus a picklist_is_value_set flag that starts false.
     * Choosing a value applies the dependency map: the chosen value maps dependent field ids to
     * their allowed values, which replace the items of a dependent picklist or multi-select. The
     * required error appears only after the first selection callback has set the flag, so the
     * spinner's own first selection does not flag an empty mandatory field.
     */
    private View createPickList(final Activity activity, final DeskTicketFieldResponse obj, final LinearLayout ticketValuesLayout,
                                final boolean isReadOnly, final boolean mandatory) {
        int padding = DeskUtil.dpToPx(activity, 10);
        View viewPick = getLayoutInflater().inflate(R.layout.layout_pick_list_item, null);
        final DeskLabelTextSpinner spinner = viewPick.findViewById(R.id.picklist_spinner);
        if (mandatory)
            spinner.setLabelColor(getResources().getColor(R.color.desk_mandatory_field_color));
        final TextView errorView = viewPick.findViewById(R.id.picklist_error);
        errorView.setText(getString(R.string.desk_library_newticket_field_error, obj.getDisplayLabel()));
        viewPick.setTag(obj.getId());
        viewPick.setTag(R.id.picklist_is_value_set, false);
        List<String> strings = obj.getAllowedValues();
        spinner.setLabelText(obj.getDisplayLabel());
        spinner.setItemsArray(strings);
        final Map map = obj.getDependancyMappingResponseMap();
        spinner.setOnItemChosenListener(new DeskLabelTextSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
                errorView.setVisibility(View.GONE);
                // Dependency keys are the field ids as strings; a value with no entry in the map
                // changes nothing.
                if (map.size() > 0) {
                    Map insideMap = (Map) map.get(adapterView.getAdapter().getItem(position));
                    if (insideMap == null)
                        return;
                    Set<String> sets = insideMap.keySet();
                    for (String s : sets) {
                        List<String> strings = (List) insideMap.get(s);
                        // Tags are Long field ids, so the key must be parsed to a Long for
                        // findViewWithTag to match through equals.
                        View view = ticketValuesLayout.findViewWithTag(Long.parseLong(s));
                        if (view instanceof LinearLayout) {
                            LinearLayout layout = ((LinearLayout) view);
                            View object = layout.getChildAt(0);
                            View objectMultiSpinner =
                                    layout.getChildAt(1);
                            // A dependent picklist keeps its spinner as child 0, a multi-select
                            // keeps its spinner as child 1; any other view is left alone.
                            if (object instanceof DeskLabelTextSpinner) {
                                DeskLabelTextSpinner dependentspinner = (DeskLabelTextSpinner) object;
                                if (dependentspinner != null)
                                    dependentspinner.setItemsArray(strings);
                            } else if (objectMultiSpinner instanceof DeskMultiSelectSpinner) {
                                DeskMultiSelectSpinner multiSelectSpinner = (DeskMultiSelectSpinner) objectMultiSpinner;
                                setMultiSpinnerAdapter(activity, multiSelectSpinner, strings);
                            }
                        }
                    }
                }
                //handle errors
                if (PICK_LIST_NONE_CHECK.equals(spinner.getSpinner().getSelectedItem().toString()) &&
                        obj.isMandatory() && (boolean) viewPick.getTag(R.id.picklist_is_value_set)) {
                    spinner.setErrorEnabled(true);
                    errorView.setVisibility(View.VISIBLE);
                }
                viewPick.setTag(R.id.picklist_is_value_set, true);
            }

            @Override
            public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

            }
        });
        // The default value is preselected only when it is one of the allowed values.
        if (!TextUtils.isEmpty(obj.getDefaultValue()) && strings.indexOf(obj.getDefaultValue()) != -1) {
            spinner.setSelection(strings.indexOf(obj.getDefaultValue()));
        }
        if (isReadOnly)
            spinner.getSpinner().setEnabled(false);
        return viewPick;
    }

    /**
     * Rebuilds the multi-select's adapter from the given options; used at creation and whenever a
     * parent picklist narrows the options.
     */
    private void setMultiSpinnerAdapter(Activity activity, final DeskMultiSelectSpinner multiSelectSpinner, List<String> optionsArray) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter(activity, R.layout.desk_spinner_dropdown_item);
        spinnerArrayAdapter.addAll(optionsArray);
        multiSelectSpinner.setAdapter(spinnerArrayAdapter, false, new DeskMultiSelectSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                String selectedItemsMsg = "";
                for (int i = 0; i < selected.length; i++) {
                    if (selected[i]) {
                        selectedItemsMsg += multiSelectSpinner.getAdapter().getItem(i) + " ";
                    }
                }
            }
        });
    }

    /**
     * Null returns false; otherwise the whole text must match Android's email address pattern.
     */
    public boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /**
     * Builds a vertical layout whose child order is fixed: 0 label, 1 spinner, 2 divider, 3 error
     * text. createNewTicket and the text watcher rely on indexes 1 and 2. A non-empty default
     * value preselects each entry equal to it.
     */
    private LinearLayout createMultiSelect(List strings, final Activity activity, final DeskTicketFieldResponse obj,
                                           boolean isReadOnly, boolean isMandatory) {
        int padding = DeskUtil.dpToPx(activity, 10);
        final LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, padding, 0, padding);
        TextView textView = new TextView(activity);
        textView.setText(obj.getDisplayLabel());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        TextViewCompat.setTextAppearance(textView, R.style.MultiSpinnerTextTheme);
        if (isMandatory)
            textView.setTextColor(getResources().getColor(R.color.desk_mandatory_field_color));
        linearLayout.addView(textView);
        final DeskMultiSelectSpinner multiSpinner = new DeskMultiSelectSpinner(activity, null, obj.getDisplayLabel());
        multiSpinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setMultiSpinnerAdapter(activity, multiSpinner, strings);
        multiSpinner.setPadding(0, padding, 0, padding);
        if (!TextUtils.isEmpty(obj.getDefaultValue())) {
            boolean[] selectArray = new boolean[strings.size()];
            for (int i = 0; i < strings.size(); i++)
                selectArray[i] = strings.get(i).equals(obj.getDefaultValue()) ? true : false;
            multiSpinner.setSelected(selectArray);
        }
        linearLayout.addView(multiSpinner);
        // Each text change first resets the divider color and hides the error, then marks both red
        // again when a mandatory field is left empty or at "-None-".
        multiSpinner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                linearLayout.findViewById(R.id.multiselect_error).setVisibility(View.GONE);
                linearLayout.getChildAt(2).setBackgroundColor(DeskUtil.getThemeColor(getContext(), R.attr.colorControlNormal,
                        R.color.desk_light_theme_colorControlNormal));
                if (obj.isMandatory() && (TextUtils.isEmpty(s) || PICK_LIST_NONE_CHECK.equals(String.valueOf(s)))) {
                    linearLayout.findViewById(R.id.multiselect_error).setVisibility(View.VISIBLE);
                    linearLayout.getChildAt(2).setBackgroundColor(DeskUtil.getThemeColor(getContext(), R.attr.colorError,
                            R.color.desk_widget_labelled_spinner_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // One-pixel-high divider in the theme's control color, placed at index 2 so the watcher
        // can recolor it.
        View divider = new View(activity);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeskUtil.dpToPx(getContext(), 1)));
        TypedValue typedValue = new TypedValue();
        TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorControlNormal});
        divider.setBackgroundColor(a.getColor(0, 0));
        a.recycle();
        linearLayout.addView(divider);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DeskUtil.dpToPx(getContext(), 8), 0, 0);
        TextView errorView = new TextView(activity);
        errorView.setLayoutParams(layoutParams);
        // The id lets the watcher and createNewTicket find this error text inside the layout.
        errorView.setId(R.id.multiselect_error);
        errorView.setVisibility(View.GONE);
        errorView.setText(getString(R.string.desk_library_newticket_field_error, obj.getDisplayLabel()));
        errorView.setTextColor(DeskUtil.getThemeColor(getContext(), R.attr.colorError,
                R.color.desk_widget_labelled_spinner_error));
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        linearLayout.addView(errorView);
        if (isReadOnly)
            multiSpinner.setEnabled(false);
        return linearLayout;
    }

    /**
     * Chooser results are resolved on a background task; a camera result uses the camUri prepared
     * in onAttachFrmCamera, and a null resolved file shows an error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSE_REQUEST && data != null) {
            GetAttachmentDataTask getAttachmentTask = new GetAttachmentDataTask(getContext(), data, null);
            getAttachmentTask.execute();
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK && camUri != null) {
            DeskLocalAttachment imageFromFileCam = DeskUtil.getInstance(getContext()).getFileDataFrmFileCam(camUri);
            if (imageFromFileCam != null) {
                checkAndAddAttachments(imageFromFileCam);
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.desk_library_newticket_file_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Hides the error layout, shows progress and runs the department and field fetch again.
     */
    @Override
    protected void retry() {
        mErrorLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        initFetch();
    }

    /**
     * Resolves picked URIs into name, size and MIME type off the main thread behind a
     * non-cancelable progress dialog, then hands each result to checkAndAddAttachments on the main
     * thread. A non-null uri is used instead of the intent's data.
     */
    private class GetAttachmentDataTask extends AsyncTask<String, Void, ArrayList<DeskLocalAttachment>> {
        Intent data;
        Context context;
        Uri uri;
        AlertDialog progressDialog;

        public GetAttachmentDataTask(Context context, Intent data, Uri uri) {
            this.data = data;
            this.context = context;
            this.uri = uri;
        }

        @Override
        protected ArrayList<DeskLocalAttachment> doInBackground(String... path) {
            ArrayList<DeskLocalAttachment> attachments = new ArrayList();
            if (uri == null) {
                // Multiple selections arrive as ClipData; a single pick arrives in getData.
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uriFile = clipData.getItemAt(i).getUri();
                        attachments.add(covertURIToAttachment(uriFile));
                    }
                } else if (data.getData() != null) {
                    attachments.add(covertURIToAttachment(data.getData()));
                }
            } else {
                attachments.add(covertURIToAttachment(uri));
            }
            return attachments;
        }

        @Override
        protected void onPostExecute(ArrayList<DeskLocalAttachment> localAttachments) {
            for (DeskLocalAttachment file : localAttachments) {
                checkAndAddAttachments(file);
            }
            // Dismissing can throw IllegalArgumentException when the dialog's window is already
            // gone; the reference is dropped either way.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
            } finally {
                progressDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            final AlertDialog.Builder progressDialogBuilder = new AlertDialog.Builder(context);
            View progressDialogLayout = getLayoutInflater().inflate(R.layout.layout_progress_dialog, null);
            progressDialogBuilder.setCancelable(false);
            progressDialogBuilder.setView(progressDialogLayout);
            progressDialog = progressDialogBuilder.create();
            progressDialog.show();
        }

        /**
         * file URIs are read through File with the MIME type guessed from the extension, which may
         * leave it null. Other URIs take the MIME type from the content resolver and the name and
         * size from the first row of a query.
         */
        private DeskLocalAttachment covertURIToAttachment(Uri uriFile) {
            DeskLocalAttachment localAttachment = new DeskLocalAttachment();
            localAttachment.setDataUri(uriFile);
            if ("file".equals(uriFile.getScheme())) {
                File file = new File(uriFile.getPath());
                localAttachment.setName(file.getName());
                localAttachment.setSize(file.length());
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                if (extension != null) {
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    localAttachment.setMimeType(mimeType);
                }

            } else {
                String mimeType = getContext().getContentResolver().getType(uriFile);
                localAttachment.setMimeType(mimeType);
                String[] proj = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATA};
                Cursor cursor = getContext().getContentResolver().query(uriFile, proj, null, null, null);
                int name_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                int size_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                cursor.moveToFirst();
                localAttachment.setName(cursor.getString(name_index));
                localAttachment.setSize(cursor.getLong(size_index));
                cursor.close();
            }
            return localAttachment;
        }
    }

    /**
     * Accepts files under 20,000,000 bytes (decimal megabytes): 19,500,000 gives 19.5 and is
     * accepted, 20,000,000 gives 20.0 and is rejected with a toast. An accepted file gets a row
     * with name, size and progress bar, is stored as pending under the next index and starts
     * uploading at once.
     */
    private void checkAndAddAttachments(DeskLocalAttachment data) {
        if ((double) data.getSize() / 1000000.0 < 20)/*check whether the file size is above 20mb*/ {
            final LinearLayout attachmentLayout = mRootView.findViewById(R.id.deskTicketAttachmentLayout);
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            final View attachmentView = layoutInflater.inflate(R.layout.desk_attach_layout, attachmentLayout, false);
            // This name tag is replaced by the index tag below, so the row is found by its index.
            attachmentView.setTag(data.getName());
            TextView attachTextview = attachmentView.findViewById(R.id.tvAttachmentName);
            ImageView attachImageView = (ImageView) attachmentView.findViewById(R.id.attachment_image_type);
            TextView attachSizeTextview = attachmentView.findViewById(R.id.tvAttachmentSize);
            ProgressBar attachmentProgressbar = attachmentView.findViewById(R.id.attachmentProgressBar);
            final ImageView attachmentDelete = (ImageView) attachmentView.findViewById(R.id.attachment_image_download);
            // The delete handler and the upload callback both look up the attachment by this index
            // tag.
            attachmentView.setTag(tobeUploadAttachmentIndex);
            attachmentProgressbar.setVisibility(View.VISIBLE);
            int attachResource = DeskUtil.getAttachmentResource(data.getName());
            attachImageView.setImageResource(attachResource);
            attachTextview.setText(data.getName());
            final TypedValue typedValue = new TypedValue();
            final TypedArray a = getContext().obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorControlNormal, android.R.attr.textColorHint});
            attachTextview.setTextColor(a.getColor(1, 0));
            final int clearIconColor = a.getColor(0, 0);
            a.recycle();
            attachSizeTextview.setText(readableFileSize(data.getSize()));
            // A finished upload is just forgotten; a pending one is also taken off the count so
            // sendTicket is no longer blocked by it.
            attachmentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeskAttachment deskLocalAttachment = uploadedIds.get(attachmentView.getTag());
                    if (deskLocalAttachment != null) {
                        uploadedIds.remove(attachmentView.getTag());
                    } else {
                        tobeUploadedIds.remove(attachmentView.getTag());
                        attachmentsCount--;
                    }
                    attachmentLayout.removeView(attachmentView);
                }
            });
            // Adding the row and tinting the delete icon go through the UI thread because this
            // method is reached from different callers, including onResume.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = DrawableHelper.withContext(getContext())
                            .withColor(clearIconColor)
                            .withDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.desk_ic_clear_24dp))
                            .tint()
                            .get();
                    attachmentDelete.setImageDrawable(drawable);
                    attachmentLayout.addView(attachmentView);  // adding attachment view to parent layout
                    fieldsContainerScroll.fullScroll(View.FOCUS_UP);
                }
            });
            DeskAttachment attachment = new DeskAttachment();  // creating ticket attachment to get ids
            attachment.setName(data.getName());
            attachment.setSize(String.valueOf(data.getSize()));
            // Counted as pending before the upload starts, so sending stays blocked until the
            // response arrives.
            attachmentsCount++;
            tobeUploadedIds.put(tobeUploadAttachmentIndex, attachment);
            final int attachmentIndex = tobeUploadAttachmentIndex;
            // The index travels with the upload and comes back through getIndex on the response,
            // which is how the success branch finds the right pending entry.
            LiveData<DeskModelWrapper<DeskAttachment>> liveDataUpload = newTicketViewModel.upload(data.getMimeType(), data.getName(),
                    data.getDataUri(), tobeUploadAttachmentIndex);
            liveDataUpload.observe(DeskNewTicketFragment.this, new Observer<DeskModelWrapper<DeskAttachment>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskAttachment> deskAttachmentDeskModelWrapper) {
                    // On failure the row is removed; the count drops only if the entry was still
                    // pending, because a user delete during the upload has already decremented it.
                    if (deskAttachmentDeskModelWrapper.getErrorModel() != null) {
                        serverMsgResource = R.string.desk_library_newticket_file_error;
                        handleError(deskAttachmentDeskModelWrapper.getErrorModel(), true);
                        boolean wasPending = tobeUploadedIds.remove(attachmentIndex) != null;
                        ((LinearLayout) mRootView.findViewById(R.id.deskTicketAttachmentLayout))
                                .removeView(attachmentView);
                        uploadAttachmentIndex++;
                        if (wasPending)
                            attachmentsCount--;
                    } else if (deskAttachmentDeskModelWrapper.getData() != null && tobeUploadedIds.get(deskAttachmentDeskModelWrapper.getData().getIndex()) != null) {
                        ProgressBar attachmentProgressbar = attachmentView.findViewById(R.id.attachmentProgressBar);
                        attachmentProgressbar.setVisibility(View.GONE);
                        tobeUploadedIds.remove(deskAttachmentDeskModelWrapper.getData().getIndex());
                        uploadedIds.put(deskAttachmentDeskModelWrapper.getData().getIndex(), deskAttachmentDeskModelWrapper.getData());
                        uploadAttachmentIndex++;
                        attachmentsCount--;
                    } else if (deskAttachmentDeskModelWrapper.getData() != null || deskAttachmentDeskModelWrapper.getErrorModel() != null) {
                        uploadAttachmentIndex++;
                    }
                }
            });
            tobeUploadAttachmentIndex++;
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), getResources().getString(R.string.desk_library_newticket_file_size_error), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Field names shown to each kind of user; departmentId appears in both lists but createViews
     * skips it, and only anonymous users see contactName and email.
     */
    private void initFields() {
        unauthenticatedFields = new ArrayList<>(Arrays.asList(
                "subject",
                "departmentId", "uploads",
                "contactName",
                "phone",
                "email", "description",
                "productId",
                "classification", "priority",
                "customFields",
                "category", "subCategory")
        );
        authenticatedFields = new ArrayList<>(Arrays.asList(
                "subject",
                "departmentId", "uploads",
                "phone", "description",
                "productId", "classification",
                "priority", "customFields",
                "customFields", "category",
                "subCategory")
        );
    }

    /**
     * Maps the four characters to their entities and builds the alternation "(\"|'|<|>)"; the
     * trailing "|" is overwritten with ")" to close the group.
     */
    private void intHTMLParse() {
        htmlConversionKeys.put("\"", "&quot;"); //- double quote
        htmlConversionKeys.put("'", "&#39;"); //- single quote
        htmlConversionKeys.put("<", "&lt;"); //- less than
        htmlConversionKeys.put(">", "&gt;"); //- greater than

        StringBuffer regexBuffer = new StringBuffer("(");
        regexBuffer.append("\"|"); //- double quote
        regexBuffer.append("'|"); //- single quote
        regexBuffer.append("<|"); //- less than
        regexBuffer.append(">|"); //- greater than

        regexBuffer.setCharAt(regexBuffer.length() - 1, ')');
        htmlPattern = Pattern.compile(regexBuffer.toString());
    }

    /**
     * Parse the given input string, converting quote and angle bracket characters
     * to their HTML entities
     *
     * @param input
     * @return string
     */
    private String parseDescription(String input) {
        // Example: the text a<b becomes a&lt;b. The entity strings contain no '$' or '\', which
        // appendReplacement would otherwise treat specially.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Create a matcher with input string
        Matcher regMatcher = htmlPattern.matcher(input);
        StringBuffer resultBuffer = new StringBuffer();
        // Loop through the input string, to find matching characters
        while (regMatcher.find()) {
            // Append string to leave unmatched text and the matched corresponding HTML entity.
            regMatcher.appendReplacement(resultBuffer, htmlConversionKeys.get(regMatcher.group(1)));
        }
        // Append rest of the unmatched string.
        regMatcher.appendTail(resultBuffer);
        return resultBuffer.toString();
    }


    //===========File Attachments from camera=================================================================

    Uri camUri;

    /**
     * The photo is written to shared storage, so write-storage permission is needed first;
     * isCameraOption lets the grant resume the camera rather than the file chooser.
     */
    private void openCameraIntent() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            isCameraOption = true;
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_EXTERNAL);
        } else {
            onAttachFrmCamera();
        }
    }

    /**
     * Inserts an empty row into external images to get a URI and asks the camera to write the
     * photo there; onActivityResult reads it back through camUri. With no camera app a toast is
     * shown; if launching throws SecurityException while camera permission is denied, that
     * permission is requested and the grant reopens the camera.
     */
    private void onAttachFrmCamera() {
        ContentValues values = new ContentValues();
        camUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, camUri);
        try {
            startActivityForResult(takePicture, CAMERA_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.des_library_no_app_message,
                    Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSIONS_CAMERA);
            }
        }
    }

    /**
     * Hides the soft keyboard for the window the given view belongs to.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Checks for a configured logs file on every resume; the flag inside attaches it only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkAndAttachLogsFile();
    }

    /**
     * When a logs path is set, the file is attached like any other file. The flag is set before
     * the existence check, so a missing file is reported once, and any exception is logged instead
     * of ending the screen.
     */
    private void checkAndAttachLogsFile() {
        if (!TextUtils.isEmpty(DeskUtil.getInstance(getContext()).getLogsFilepath()) && !isLogsFileAttached) {
            isLogsFileAttached = true;
            try {
                File logsFile = new File(DeskUtil.getInstance(getContext()).getLogsFilepath());
                if (!logsFile.exists()) {
                    DeskUtil.checkAndLogMessage("Specified logs file does not exist");
                    return;
                }
                DeskLocalAttachment localAttachment = new DeskLocalAttachment();
                localAttachment.setDataUri(Uri.fromFile(logsFile));
                localAttachment.setName(logsFile.getName());
                localAttachment.setSize(logsFile.length());
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(logsFile).toString());
                if (extension != null) {
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    localAttachment.setMimeType(mimeType);
                }
                checkAndAddAttachments(localAttachment);
            } catch (Exception e) {
                DeskUtil.checkAndLogMessage("Exception occured while attaching the logs file");
                e.printStackTrace();
            }
        }

    }

    /**
     * Walks every widget, finds its metadata by tag and reads its value by widget kind. An invalid
     * field shows its error but the loop goes on, so all errors appear at once. Empty values and
     * contactId are left out, custom fields go in a nested object, product names become ids, and
     * upload ids are added. Only a fully valid form is posted; the response fires the SDK's
     * add-ticket callback and closes the activity.
     */
    private void createNewTicket(long departmentId, LinearLayout ticketValuesLayout, List attachments,
                                 View progressBar) {
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("departmentId", String.valueOf(departmentId));
        JsonObject customFields = new JsonObject();
        boolean isValid = true;
        for (int i = 0; i < ticketValuesLayout.getChildCount(); i++) {
            final View v = ticketValuesLayout.getChildAt(i);
            // Every child of the layout must carry a Long field id tag with an entry in
            // ticketFieldsMap, or the metadata lookup below fails.
            Long tag = (Long) v.getTag();
            Map recentTicketFieldMap;
            boolean isCustomField;
            String value;
            boolean isMandatory;
            boolean isReadOnly;
            String fieldName;
            String type;
            recentTicketFieldMap = ticketFieldsMap.get(tag);
            isCustomField = (boolean) recentTicketFieldMap.get("customField");
            isMandatory = (boolean) recentTicketFieldMap.get("isMandatory");
            isReadOnly = (boolean) recentTicketFieldMap.get("isReadOnly");
            fieldName = (String) recentTicketFieldMap.get("fieldName");
            type = (String) recentTicketFieldMap.get("type");
            // Optional read-only fields are skipped, and a field named email is always treated as
            // required.
            if (!isMandatory && isReadOnly) {
                continue;
            } else if ("Email".equalsIgnoreCase(fieldName)) {
                isMandatory = true;
            }
            // Type tests come before the LinearLayout test because the checkbox row's root is a
            // LinearLayout too and would otherwise be read as a multi-select.
            if ("Picklist".equalsIgnoreCase(type)) {
                final DeskLabelTextSpinner spinner = v.findViewById(R.id.picklist_spinner);
                // With nothing selected the value is empty and no required error is raised.
                if (spinner.getSpinner().getSelectedItem() == null)
                    value = "";
                else {
                    value = spinner.getSpinner().getSelectedItem().toString();
                    if (PICK_LIST_NONE_CHECK.equals(value))
                        value = "";
                    if (isMandatory && TextUtils.isEmpty(value)) {
                        v.findViewById(R.id.picklist_error).setVisibility(View.VISIBLE);
                        spinner.setErrorEnabled(true);
                        isValid = false;
                    }
                }
            } else if (v instanceof DeskLabelTextSpinner) {
                final DeskLabelTextSpinner spinner = (DeskLabelTextSpinner) v;
                value = spinner.getSpinner().getSelectedItem() == null ? "" : spinner.getSpinner()
                        .getSelectedItem().toString();
            } else if ("Boolean".equalsIgnoreCase(type)) {
                CheckBox cbox = v.findViewById(R.id.cbox);
                value = cbox.isChecked() + "";
                if (!cbox.isChecked() && isMandatory) {
                    v.findViewById(R.id.cbox_error).setVisibility(View.VISIBLE);
                    isValid = false;
                }
            } else if (v instanceof TextInputLayout) {
                final TextInputLayout layout = (TextInputLayout) v;
                // Parses the dialog text with the pattern setDateTimePicker wrote and reformats it
                // as an ISO-8601 UTC timestamp. If parsing fails the value becomes empty, which
                // then raises the required error for a mandatory field.
                if (type.equals("DateTime")) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                        if (DateFormat.is24HourFormat(getContext())) {
                            sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                        }
                        Date mydate = sdf.parse(layout.getEditText().getText().toString());
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
                        value = fmt.format(mydate);
                    } catch (ParseException e) {
                        value = "";
                        e.printStackTrace();
                    }
                } else {
                    value = layout.getEditText().getText().toString();
                }
                // The description is escaped before the emptiness check, so entities count as
                // content.
                if ("description".equals(fieldName)) {
                    value = parseDescription(value);
                }
                // Empty mandatory text gets the required error, named with the hint; a non-empty
                // email-type value must also pass isValidEmail.
                if (isMandatory && TextUtils.isEmpty(value.trim())) {
                    layout.setError(layout.getResources().getString(R.string.desk_library_newticket_field_error, layout.getHint()));
                    isValid = false;
                } else if (!TextUtils.isEmpty(value) && "email".equalsIgnoreCase(type)) {
                    if (!isValidEmail(value)) {
                        isValid = false;
                        layout.setError(layout.getResources().getString(R.string.desk_library_newticket_email_error));
                    }
                } else {
                    layout.setErrorEnabled(false);
                }
            } else if (v instanceof LinearLayout) {
                final LinearLayout multiSelectLayout = (LinearLayout) v;
                DeskMultiSelectSpinner spinner = (DeskMultiSelectSpinner) multiSelectLayout.getChildAt(1);
                value = spinner.getText().toString();
                if (isMandatory && (TextUtils.isEmpty(value) || PICK_LIST_NONE_CHECK.equals(value))) {
                    multiSelectLayout.getChildAt(2).setBackgroundColor(DeskUtil.getThemeColor(getContext(), R.attr.colorError,
                            R.color.desk_widget_labelled_spinner_error));
                    multiSelectLayout.findViewById(R.id.multiselect_error).setVisibility(View.VISIBLE);
                    isValid = false;
                }
            } else {
                value = "";
            }
            if (value == null || value.equals("") || fieldName.equals("contactId")) {
                continue;
            }
            if (isCustomField) {
                customFields.addProperty(fieldName, value);
            } else if (fieldName.equals("departmentId"))
                jsonParams.addProperty(fieldName, Long.valueOf(getDepartmentId(value)));
            else if (fieldName.equals("productId"))
                jsonParams.addProperty(fieldName, Long.valueOf(getProductId(value)));
            else {
                jsonParams.addProperty(fieldName, value);
            }
        }
        // customFields is added only when at least one custom value was collected.
        if (customFields.size() != 0) {
            jsonParams.add("customFields", customFields);
        }
        // Only the server ids of finished uploads are sent, as a JSON array under uploads.
        if (attachments.size() > 0) {
            JsonArray ids = new JsonArray();
            for (int i = 0; i < attachments.size(); i++) {
                DeskAttachment attachMap = (DeskAttachment) attachments.get(i);
                ids.add(attachMap.getId());
            }
            jsonParams.add("uploads", ids);
        }
        if (isValid) {
            // Hides send and attach before the request so the same form cannot be posted twice
            // while it is in flight.
            isSendPressed = true;
            getActivity().supportInvalidateOptionsMenu();
            progressBar.setVisibility(View.VISIBLE);
            LiveData<DeskModelWrapper<DeskTicketResponse>> newTicketResponseLiveData =
                    newTicketViewModel.createNewTicket(jsonParams, ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext()).isUserSignedIn());
            newTicketResponseLiveData.observe(DeskNewTicketFragment.this, new Observer<DeskModelWrapper<DeskTicketResponse>>() {
                @Override
                public void onChanged(DeskModelWrapper<DeskTicketResponse> deskTicketResponseDeskModelWrapper) {
                    serverMsgResource = R.string.desk_library_msg_add_ticket_failed;
                    ZohoDeskPortalSDK sdk = ZohoDeskPortalSDK.getInstance((Application) getContext().getApplicationContext());
                    if (deskTicketResponseDeskModelWrapper.getErrorModel() != null) {
                        handleError(deskTicketResponseDeskModelWrapper.getErrorModel(), true);
                        sdk.triggerAddTicketCallback(null, deskTicketResponseDeskModelWrapper.getErrorModel());
                    } else if (deskTicketResponseDeskModelWrapper.getData() != null) {
                        Toast.makeText(getContext(), getResources().getString(R.string.desk_library_newticket_success), Toast.LENGTH_SHORT).show();
                        sdk.triggerAddTicketCallback(deskTicketResponseDeskModelWrapper.getData(), null);
                    }
                    // The activity finishes after either outcome, once the error or success has
                    // been reported.
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Matches on portal name, not the display name, and returns -1 when no department matches.
     */
    private long getDepartmentId(String departmentName) {
        for (int i = 0; i < departmentsList.size(); i++) {
            DeskDepartment obj = departmentsList.get(i);
            if (obj.getPortalName().equals(departmentName)) {
                return obj.getId();
            }
        }
        return -1;
    }

    /**
     * Returns the id of the first product whose name equals the chosen name, or -1 when none does.
     */
    private long getProductId(String productName) {
        for (int i = 0; i < productList.size(); i++) {
            DeskProductResponse obj = productList.get(i);
            if (obj.getProductName().equals(productName)) {
                return obj.getId();
            }
        }
        return -1;
    }

    /**
     * Resets each widget type it recognizes: spinners to their first item, text inputs and
     * multi-select text to empty, and direct CheckBox children to checked.
     */
    private void updateView(LinearLayout ticketValuesLayout) {
        for (int i = 0; i < ticketValuesLayout.getChildCount(); i++) {
            final View v = ticketValuesLayout.getChildAt(i);
            if (v instanceof DeskLabelTextSpinner) {
                final DeskLabelTextSpinner spinner = (DeskLabelTextSpinner) v;
                spinner.getSpinner().setSelection(0);
            } else if (v instanceof CheckBox) {
                CheckBox cbox = (CheckBox) v;
                cbox.setChecked(true);
            } else if (v instanceof TextInputLayout) {
                final TextInputLayout layout = (TextInputLayout) v;
                layout.getEditText().setText("");
            } else if (v instanceof LinearLayout) {
                DeskMultiSelectSpinner spinner = (DeskMultiSelectSpinner) ((LinearLayout) v).getChildAt(1);
                spinner.setText("");
            }
        }
    }

    /**
     * Used when the department is already fixed: shows the form, fetches that department's fields
     * and hides the department spinner, since there is nothing to choose.
     */
    private void handleSingledDept(Long id) {
        mCurrentDepartmentId = id;
        fieldsContainerScroll.setVisibility(View.VISIBLE);
        fetchTicketsFields(mCurrentDepartmentId);
        departmentsSpinner.setVisibility(View.GONE);
    }
}
