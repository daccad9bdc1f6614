// Stand-in for the Zoho Desk portal SDK's repository and the Zoho Desk server behind it (neither is
// served). It plays the server in-process: one in-memory store, seeded from desk-seed.json beside this
// class on the class path, answers every operation the portal screens ask for. Each answer is worked
// out on one background thread, so the store sees one request at a time, and is handed to the screen's
// LiveData on the main thread. Error codes: 101 no network, 102 a refused request (with the reason),
// 103 nothing to show.
package com.zoho.deskportalsdk.android.repository;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zoho.deskportalsdk.ZohoDeskPortalSDK;
import com.zoho.deskportalsdk.android.localdata.DeskFileHandler;
import com.zoho.deskportalsdk.android.localdata.DeskPortalSDKDatabase;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskCommunityPreference;
import com.zoho.deskportalsdk.android.model.DeskDepartment;
import com.zoho.deskportalsdk.android.model.DeskErrorModel;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskCategoryResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityListResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityResponse;
import com.zoho.deskportalsdk.android.network.DeskCommunityTopicDraftListResponse;
import com.zoho.deskportalsdk.android.network.DeskConfigResponse;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;
import com.zoho.deskportalsdk.android.network.DeskProductResponse;
import com.zoho.deskportalsdk.android.network.DeskSolutionResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketDetailResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeskBaseRepository {

    private static final String SEED = "desk-seed.json";
    private static final int CONVERSATIONS_PAGE = 10;
    // The portal's upload limit, in decimal megabytes as the new-ticket form counts them.
    private static final long MAX_UPLOAD_BYTES = 20L * 1000 * 1000;
    private static final int MAX_SUBJECT = 200;
    private static final int MAX_TAGS = 5;
    private static final String NONE = "-None-";

    private static DeskBaseRepository instance;

    private final Context context;
    private final JsonObject store;
    // Attachment id -> its content, for seeded and uploaded files alike.
    private final Map<String, byte[]> files = new HashMap<>();
    // Uploaded files not yet sent with anything: id -> {id, name, size}.
    private final Map<String, JsonObject> uploads = new HashMap<>();
    private final ExecutorService server = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "desk-server");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson;
    private long nextId;
    private volatile boolean configServed;
    // The last community list answered; shown at once, marked as refreshing, the next time.
    private JsonArray communityCache;

    private DeskBaseRepository(Context context) {
        this.context = context;
        InputStream in = DeskBaseRepository.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException(SEED + " is not on the class path");
        }
        store = new JsonParser().parse(new InputStreamReader(in, Charset.forName("UTF-8"))).getAsJsonObject();
        nextId = store.get("nextId").getAsLong();
        for (String table : new String[]{"articles", "topics", "topicComments", "ticketThreads", "ticketComments"}) {
            for (JsonObject row : rows(table)) {
                indexFiles(row.has("attachments") ? row.getAsJsonArray("attachments") : row.getAsJsonArray("attachment"));
            }
        }
        gson = new GsonBuilder().registerTypeAdapter(DeskTicketConversationResponse.class,
                new JsonDeserializer<DeskTicketConversationResponse>() {
                    @Override
                    public DeskTicketConversationResponse deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) {
                        boolean thread = "thread".equals(json.getAsJsonObject().get("type").getAsString());
                        return new Gson().fromJson(json, thread ? DeskTicketThreadResponse.class : DeskTicketCommentResponse.class);
                    }
                }).create();
    }

    public static synchronized DeskBaseRepository getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DeskBaseRepository(appContext);
        }
        return instance;
    }

    // ---------------------------------------------------------------- configuration

    /**
     * The portal configuration: the cached one (its key, a String) once it was fetched in this run,
     * a Call that fetches it, or a DeskErrorModel (101) without network.
     */
    public Object getConfigData() {
        if (!DeskUtil.isConnectedToNetwork(context)) {
            return new DeskErrorModel(101, "No network connection");
        }
        if (configServed && DeskFileHandler.getInstance(context).isInitFetchDone()) {
            return DeskFileHandler.getDeskKey();
        }
        return new ConfigCall();
    }

    public void checkAndLogInitAPIErrorMessage(ResponseBody errorBody) {
        try {
            DeskUtil.checkAndLogMessage(errorBody != null ? errorBody.string() : "Portal configuration refused");
        } catch (IOException e) {
            DeskUtil.checkAndLogMessage(e.getMessage());
        }
    }

    public void clearDataOnInitError() {
        configServed = false;
        DeskFileHandler.getInstance(context).clearInitData();
    }

    /** The departments tickets can be raised in. */
    public MutableLiveData<DeskModelWrapper<ArrayList<DeskDepartment>>> getDepartmentsList() {
        return request(false, new Answer<ArrayList<DeskDepartment>>() {
            @Override
            public ArrayList<DeskDepartment> get() {
                return nonEmpty(toList(rows("departments"), DeskDepartment.class));
            }
        });
    }

    /** The configuration request: answered from the store on the server thread, called back on the main thread. */
    private class ConfigCall implements Call<DeskConfigResponse> {

        private boolean executed;
        private boolean canceled;

        @Override
        public Response<DeskConfigResponse> execute() throws IOException {
            // Only sets the flag, with no check: a second execute or enqueue on the same call runs
            // again here, while Retrofit's own calls throw IllegalStateException once they have
            // been executed.
            executed = true;
            if (!DeskUtil.isConnectedToNetwork(context)) {
                throw new IOException("No network connection");
            }
            return Response.success(configResponse());
        }

        @Override
        public void enqueue(final Callback<DeskConfigResponse> callback) {
            executed = true;
            final boolean online = DeskUtil.isConnectedToNetwork(context);
            server.execute(new Runnable() {
                @Override
                public void run() {
                    final DeskConfigResponse config = online ? configResponse() : null;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A canceled call drops its callback here, so neither onResponse nor
                            // onFailure runs. Retrofit instead reports a canceled enqueued call
                            // through onFailure with an IOException. The answer is still worked
                            // out on the server thread, so configServed is set anyway.
                            if (canceled) {
                                return;
                            }
                            if (config != null) {
                                callback.onResponse(ConfigCall.this, Response.success(config));
                            } else {
                                callback.onFailure(ConfigCall.this, new IOException("No network connection"));
                            }
                        }
                    });
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            // Only raises the flag; nothing else reads it except the delivery in enqueue. A
            // synchronous execute on a canceled call still returns the configuration here, where
            // Retrofit's throws an IOException.
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<DeskConfigResponse> clone() {
            return new ConfigCall();
        }

        @Override
        public Request request() {
            // A fixed request that nothing is ever sent to, whereas Retrofit's request() gives the
            // HTTP request the call was built for.
            return new Request.Builder().url("http://localhost/portal/config").build();
        }
    }

    private DeskConfigResponse configResponse() {
        configServed = true;
        return gson.fromJson(store.get("config"), DeskConfigResponse.class);
    }

    // ---------------------------------------------------------------- knowledge base

    /** Root categories for -1; else a category's sub-categories and articles. 103 when there are none. */
    public MutableLiveData<DeskModelWrapper<HashMap>> getSubCategoryAndSolution(final long categoryId) {
        return request(false, new Answer<HashMap>() {
            @Override
            public HashMap get() {
                HashMap result = new HashMap();
                if (categoryId == -1) {
                    result.put("categoryList", nonEmpty(kbCategories(-1)));
                    return result;
                }
                if (find("kbCategories", "categoryId", String.valueOf(categoryId)) == null) {
                    throw new Refusal(103, "No such category");
                }
                ArrayList<DeskCategoryResponse> subCategories = kbCategories(categoryId);
                ArrayList<DeskSolutionResponse> articles = new ArrayList<>();
                for (JsonObject article : rows("articles")) {
                    if (article.get("categoryId").getAsLong() == categoryId) {
                        articles.add(article(article));
                    }
                }
                if (subCategories.isEmpty() && articles.isEmpty()) {
                    throw new Refusal(103, "Nothing in this category");
                }
                result.put("subcategoryList", subCategories);
                result.put("solutionList", articles);
                return result;
            }
        });
    }

    /**
     * Categories whose name and articles whose title or summary hold every word of the query, plus
     * (while the query is typed, not entered) the user's earlier searches that contain it. Only
     * non-empty lists are put in the map; an empty map means no match.
     */
    public MutableLiveData<HashMap> searchCategoriesAndSolutions(final String query, final boolean searchPortal, final boolean isEnter) {
        return serve(null, new Answer<HashMap>() {
            @Override
            public HashMap get() {
                HashMap result = new HashMap();
                if (!isEnter) {
                    putIfAny(result, "suggestList", new ArrayList<>(DeskPortalSDKDatabase.getInMemoryDatabase(context).getSearchHistory(query)));
                }
                if (searchPortal) {
                    ArrayList<DeskCategoryResponse> categories = new ArrayList<>();
                    for (JsonObject category : rows("kbCategories")) {
                        if (matches(query, text(category, "categoryName"))) {
                            categories.add(kbCategory(category));
                        }
                    }
                    ArrayList<DeskSolutionResponse> articles = new ArrayList<>();
                    for (JsonObject article : rows("articles")) {
                        if (matches(query, text(article, "title") + " " + text(article, "summary"))) {
                            articles.add(article(article));
                        }
                    }
                    putIfAny(result, "categoryList", categories);
                    putIfAny(result, "solutionList", articles);
                }
                return result;
            }
        });
    }

    /** Keeps a search in the user's local search history. */
    public void addSearchSuggestion(String query) {
        DeskPortalSDKDatabase.getInMemoryDatabase(context).addSearchHistory(query);
    }

    public MutableLiveData<DeskModelWrapper<DeskSolutionResponse>> getArticleDetails(final long articleId) {
        return request(false, new Answer<DeskSolutionResponse>() {
            @Override
            public DeskSolutionResponse get() {
                return article(existing("articles", "id", String.valueOf(articleId), 103));
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<DeskSolutionResponse>> getArticleDetails(final String permalink) {
        return request(false, new Answer<DeskSolutionResponse>() {
            @Override
            public DeskSolutionResponse get() {
                return article(existing("articles", "permalink", permalink, 103));
            }
        });
    }

    /** A like or dislike; each user votes once on an article. */
    public MutableLiveData<DeskModelWrapper<Boolean>> updateArticleVote(final long articleId, final boolean like) {
        return request(false, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                JsonObject article = existing("articles", "id", String.valueOf(articleId), 102);
                DeskPortalSDKDatabase database = DeskPortalSDKDatabase.getInMemoryDatabase(context);
                if (database.getArticleVote(articleId) != 0) {
                    throw new Refusal(102, "You have already voted on this article");
                }
                String counter = like ? "likeCount" : "dislikeCount";
                article.addProperty(counter, article.get(counter).getAsLong() + 1);
                database.updateArticleVoteCount(articleId, like);
                return true;
            }
        });
    }

    public MutableLiveData<List<DeskAttachmentResponse>> getSolutionAttachments(final long articleId) {
        return serve((List<DeskAttachmentResponse>) new ArrayList<DeskAttachmentResponse>(), new Answer<List<DeskAttachmentResponse>>() {
            @Override
            public List<DeskAttachmentResponse> get() {
                JsonObject article = existing("articles", "id", String.valueOf(articleId), 103);
                return toList(article.getAsJsonArray("attachments"), DeskAttachmentResponse.class);
            }
        });
    }

    /** Other articles sharing words with the title, the best matches first; same-category ones rank higher. */
    public MutableLiveData<HashMap> getRelatedArticles(final String[] titleWords, final long articleId, final long categoryId) {
        return serve(new HashMap(), new Answer<HashMap>() {
            @Override
            public HashMap get() {
                final Map<JsonObject, Integer> scores = new HashMap<>();
                List<JsonObject> related = new ArrayList<>();
                for (JsonObject article : rows("articles")) {
                    if (article.get("id").getAsLong() == articleId) {
                        continue;
                    }
                    String text = lower(text(article, "title") + " " + text(article, "summary"));
                    int score = 0;
                    for (String word : titleWords) {
                        if (word.length() > 3 && text.contains(lower(word))) {
                            score++;
                        }
                    }
                    if (score > 0) {
                        scores.put(article, score + (article.get("categoryId").getAsLong() == categoryId ? 1 : 0));
                        related.add(article);
                    }
                }
                Collections.sort(related, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return scores.get(b) - scores.get(a);
                    }
                });
                ArrayList<DeskSolutionResponse> articles = new ArrayList<>();
                for (JsonObject article : related) {
                    articles.add(article(article));
                }
                HashMap result = new HashMap();
                result.put("solutionList", articles);
                return result;
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> articleFeedback(final String email, final long articleId, final String feedback) {
        return request(false, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                existing("articles", "id", String.valueOf(articleId), 102);
                if (!isEmail(email) || TextUtils.isEmpty(feedback == null ? null : feedback.trim())) {
                    throw new Refusal(102, "Feedback needs an email address and a message");
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("articleId", articleId);
                entry.addProperty("email", email);
                entry.addProperty("feedback", feedback);
                entry.addProperty("createdTime", now());
                table("articleFeedback").add(entry);
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- tickets

    public MutableLiveData<ArrayList<DeskProductResponse>> getProductsList(final long departmentId) {
        return serve(new ArrayList<DeskProductResponse>(), new Answer<ArrayList<DeskProductResponse>>() {
            @Override
            public ArrayList<DeskProductResponse> get() {
                List<JsonObject> products = new ArrayList<>();
                for (JsonObject product : rows("products")) {
                    if (contains(product.getAsJsonArray("departmentIds"), String.valueOf(departmentId))) {
                        products.add(product);
                    }
                }
                return toList(products, DeskProductResponse.class);
            }
        });
    }

    /** The ticket form of a department: the common fields and the department's own. */
    public void getTicketsFieldsList(final long departmentId, MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> target) {
        requestInto(target, false, new Answer<ArrayList<DeskTicketFieldResponse>>() {
            @Override
            public ArrayList<DeskTicketFieldResponse> get() {
                existing("departments", "id", String.valueOf(departmentId), 102);
                return toList(ticketFields(String.valueOf(departmentId)), DeskTicketFieldResponse.class);
            }
        });
    }

    /** Stores a picked file; the answer carries the id to send it with and the index it came with. */
    public MutableLiveData<DeskModelWrapper<DeskAttachment>> upload(final String mimeType, final String name, final Uri uri, final int index) {
        return request(false, new Answer<DeskAttachment>() {
            @Override
            public DeskAttachment get() {
                byte[] content = read(uri);
                if (content.length > MAX_UPLOAD_BYTES) {
                    throw new Refusal(102, "Files can be at most 20 MB");
                }
                String id = newId();
                files.put(id, content);
                JsonObject file = new JsonObject();
                file.addProperty("id", id);
                file.addProperty("name", name);
                file.addProperty("size", content.length);
                uploads.put(id, file);
                DeskAttachment attachment = new DeskAttachment();
                attachment.setId(id);
                attachment.setName(name);
                attachment.setSize(String.valueOf(content.length));
                attachment.setIndex(index);
                return attachment;
            }
        });
    }

    /**
     * Raises a ticket from the form's body. A guest's ticket is kept under the email given; a
     * signed-in user's under that user. The description becomes the ticket's first thread.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketResponse>> createNewTicket(final JsonObject body, final boolean userSignedIn) {
        final boolean signedIn = userSignedIn && isSignedIn();
        return request(false, new Answer<DeskTicketResponse>() {
            @Override
            public DeskTicketResponse get() {
                String departmentId = value(body, "departmentId");
                existing("departments", "id", departmentId, 102);
                JsonObject customFields = body.has("customFields") ? body.getAsJsonObject("customFields") : new JsonObject();
                JsonObject ticket = new JsonObject();
                for (JsonObject field : ticketFields(departmentId)) {
                    String name = text(field, "name");
                    boolean custom = bool(field, "isCustomField");
                    String value = value(custom ? customFields : body, name);
                    if (name.equals("departmentId") || name.equals("status") || signedIn && (name.equals("email") || name.equals("contactName"))) {
                        continue;
                    }
                    if (bool(field, "isMandatory") && !bool(field, "isReadOnly") && (value.trim().isEmpty() || NONE.equals(value))) {
                        throw new Refusal(102, text(field, "displayLabel") + " is mandatory");
                    }
                    if (!value.isEmpty() && "Email".equalsIgnoreCase(text(field, "type")) && !isEmail(value)) {
                        throw new Refusal(102, "Enter a valid email address");
                    }
                    if (!value.isEmpty() && "Picklist".equals(text(field, "type")) && field.get("dependancyMappingResponseMap") == null
                            && !name.equals("subCategory") && !contains(field.getAsJsonArray("allowedValues"), value)) {
                        throw new Refusal(102, value + " is not a valid " + text(field, "displayLabel"));
                    }
                    if (!custom && !value.isEmpty() && !name.equals("description")) {
                        ticket.addProperty(name, value);
                    }
                }
                if (ticket.has("productId") && !contains(existing("products", "id", value(body, "productId"), 102)
                        .getAsJsonArray("departmentIds"), departmentId)) {
                    throw new Refusal(102, "The product is not sold by this department");
                }
                JsonArray attachments = uploaded(body.has("uploads") ? body.getAsJsonArray("uploads") : new JsonArray());
                String email = signedIn ? DeskFileHandler.getInstance(context).getCurrentUserEmailID() : value(body, "email");
                ticket.addProperty("id", newId());
                ticket.addProperty("ticketNumber", String.valueOf(nextTicketNumber()));
                ticket.addProperty("status", "Open");
                if (!ticket.has("priority")) {
                    ticket.addProperty("priority", "Medium");
                }
                ticket.addProperty("departmentId", departmentId);
                if (signedIn) {
                    ticket.addProperty("userId", Long.valueOf(currentUserId()));
                }
                ticket.addProperty("email", email);
                ticket.add("customFields", customFields);
                ticket.addProperty("createdTime", now());
                ticket.addProperty("hasBlueprint", false);
                table("tickets").add(ticket);
                JsonObject thread = new JsonObject();
                thread.addProperty("id", newId());
                thread.addProperty("ticketId", text(ticket, "id"));
                thread.addProperty("fromEmail", email);
                thread.addProperty("createdTime", text(ticket, "createdTime"));
                thread.addProperty("content", value(body, "description"));
                thread.add("attachment", attachments);
                table("ticketThreads").add(thread);
                return gson.fromJson(ticket, DeskTicketResponse.class);
            }
        });
    }

    /** The signed-in user's tickets, newest first: the first from-1+limit of them (the list so far and the next page). */
    public MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketResponse>>> getTicketsList(final int from, final int limit) {
        return request(true, new Answer<ArrayList<DeskTicketResponse>>() {
            @Override
            public ArrayList<DeskTicketResponse> get() {
                List<JsonObject> tickets = new ArrayList<>();
                for (JsonObject ticket : rows("tickets")) {
                    if (isOwnTicket(ticket)) {
                        tickets.add(ticket);
                    }
                }
                sortNewestFirst(tickets);
                return nonEmpty(toList(tickets.subList(0, Math.min(tickets.size(), Math.max(from - 1, 0) + limit)), DeskTicketResponse.class));
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketResponse>> getTicket(final String ticketId) {
        return request(true, new Answer<DeskTicketResponse>() {
            @Override
            public DeskTicketResponse get() {
                return gson.fromJson(ownTicket(ticketId), DeskTicketResponse.class);
            }
        });
    }

    public void getTicketDetails(final String ticketId, MutableLiveData<DeskTicketDetailResponse> target) {
        serveInto(target, null, new Answer<DeskTicketDetailResponse>() {
            @Override
            public DeskTicketDetailResponse get() {
                return gson.fromJson(ownTicket(ticketId), DeskTicketDetailResponse.class);
            }
        });
    }

    /** A ticket's threads and comments, newest first: everything up to the page that starts at from. */
    public MutableLiveData<DeskModelWrapper<DeskTicketConversationsResponse>> getConversationList(final String ticketId, final int from) {
        return request(true, new Answer<DeskTicketConversationsResponse>() {
            @Override
            public DeskTicketConversationsResponse get() {
                ownTicket(ticketId);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject thread : rows("ticketThreads")) {
                    if (text(thread, "ticketId").equals(ticketId)) {
                        items.add(threadJson(thread));
                    }
                }
                for (JsonObject comment : rows("ticketComments")) {
                    if (text(comment, "ticketId").equals(ticketId)) {
                        items.add(commentJson(comment));
                    }
                }
                sortNewestFirst(items);
                int end = Math.min(items.size(), Math.max(from - 1, 0) + CONVERSATIONS_PAGE);
                JsonArray data = new JsonArray();
                for (JsonObject item : items.subList(0, end)) {
                    data.add(item);
                }
                JsonObject page = new JsonObject();
                page.add("data", data);
                page.addProperty("hasLoadMore", end < items.size());
                page.addProperty("isBgFetching", false);
                return gson.fromJson(page, DeskTicketConversationsResponse.class);
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> getThreadDetails(final String ticketId, final String threadId) {
        return request(true, new Answer<DeskTicketThreadResponse>() {
            @Override
            public DeskTicketThreadResponse get() {
                return gson.fromJson(threadJson(ticketItem("ticketThreads", ticketId, threadId)), DeskTicketThreadResponse.class);
            }
        });
    }

    /** A reply from the user, or a draft of one. */
    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> reply(final String ticketId, final String content,
                                                                           final List<DeskAttachment> attachments, final boolean isDraft) {
        return request(true, new Answer<DeskTicketThreadResponse>() {
            @Override
            public DeskTicketThreadResponse get() {
                ownTicket(ticketId);
                JsonObject thread = new JsonObject();
                thread.addProperty("id", newId());
                thread.addProperty("ticketId", ticketId);
                thread.addProperty("fromEmail", DeskFileHandler.getInstance(context).getCurrentUserEmailID());
                thread.addProperty("createdTime", now());
                thread.addProperty("content", content != null ? content : "");
                thread.addProperty("isDraft", isDraft);
                thread.add("attachment", uploaded(attachments));
                table("ticketThreads").add(thread);
                return gson.fromJson(threadJson(thread), DeskTicketThreadResponse.class);
            }
        });
    }

    /** Rewrites a draft; with isDraft false the draft is sent as a reply now. */
    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> updateDraft(final String ticketId, final String threadId, final String content,
                                                                                 final List<DeskAttachment> attachments, final boolean isDraft) {
        return request(true, new Answer<DeskTicketThreadResponse>() {
            @Override
            public DeskTicketThreadResponse get() {
                JsonObject thread = ticketItem("ticketThreads", ticketId, threadId);
                if (!bool(thread, "isDraft")) {
                    throw new Refusal(102, "Only a draft can be changed");
                }
                thread.addProperty("content", content != null ? content : "");
                thread.add("attachment", uploaded(attachments));
                thread.addProperty("isDraft", isDraft);
                if (!isDraft) {
                    thread.addProperty("createdTime", now());
                }
                return gson.fromJson(threadJson(thread), DeskTicketThreadResponse.class);
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> addComment(final String ticketId, final String content,
                                                                                 final List<DeskAttachment> attachments) {
        return request(true, new Answer<DeskTicketCommentResponse>() {
            @Override
            public DeskTicketCommentResponse get() {
                ownTicket(ticketId);
                JsonArray files = uploaded(attachments);
                if (TextUtils.isEmpty(content == null ? null : content.trim()) && files.size() == 0) {
                    throw new Refusal(102, "A comment needs text or an attachment");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("id", newId());
                comment.addProperty("ticketId", ticketId);
                comment.addProperty("commenterId", Long.valueOf(currentUserId()));
                comment.addProperty("createdTime", now());
                comment.addProperty("content", content != null ? content : "");
                comment.add("attachments", files);
                table("ticketComments").add(comment);
                return gson.fromJson(commentJson(comment), DeskTicketCommentResponse.class);
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> updateComment(final String ticketId, final String commentId, final String content,
                                                                                    final List<DeskAttachment> attachments) {
        return request(true, new Answer<DeskTicketCommentResponse>() {
            @Override
            public DeskTicketCommentResponse get() {
                JsonObject comment = ownComment(ticketId, commentId);
                comment.addProperty("content", content != null ? content : "");
                comment.add("attachments", uploaded(attachments));
                return gson.fromJson(commentJson(comment), DeskTicketCommentResponse.class);
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> deleteComment(final String ticketId, final String commentId) {
        return request(true, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                table("ticketComments").remove(ownComment(ticketId, commentId));
                return true;
            }
        });
    }

    /** Sets the ticket's status to the given status name, which the status field must know. */
    public MutableLiveData<DeskModelWrapper<Boolean>> closeTicket(final String ticketId, final String status) {
        return request(true, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                JsonObject ticket = ownTicket(ticketId);
                boolean known = false;
                for (JsonObject field : ticketFields(text(ticket, "departmentId"))) {
                    if (text(field, "name").equals("status") && field.has("statusMapping")) {
                        for (JsonElement mapping : field.getAsJsonArray("statusMapping")) {
                            known |= text(mapping.getAsJsonObject(), "name").equals(status);
                        }
                    }
                }
                if (!known) {
                    throw new Refusal(102, "Unknown status " + status);
                }
                ticket.addProperty("status", status);
                return true;
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> updatePriority(final String ticketId, final String priority) {
        return request(true, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                JsonObject ticket = ownTicket(ticketId);
                for (JsonObject field : ticketFields(text(ticket, "departmentId"))) {
                    if (text(field, "name").equals("priority") && (NONE.equals(priority)
                            || !contains(field.getAsJsonArray("allowedValues"), priority))) {
                        throw new Refusal(102, "Unknown priority " + priority);
                    }
                }
                ticket.addProperty("priority", priority);
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- community

    /** The top-level categories; the list answered last time comes first, marked as refreshing. */
    public MutableLiveData<DeskModelWrapper<DeskCommunityListResponse>> getCommunityList() {
        final MutableLiveData<DeskModelWrapper<DeskCommunityListResponse>> live = new MutableLiveData<>();
        server.execute(new Runnable() {
            @Override
            public void run() {
                if (communityCache != null) {
                    deliver(live, new DeskModelWrapper<>(communityList(communityCache, true)));
                }
            }
        });
        requestInto(live, false, new Answer<DeskCommunityListResponse>() {
            @Override
            public DeskCommunityListResponse get() {
                JsonArray categories = new JsonArray();
                for (JsonObject category : rows("communityCategories")) {
                    if (category.get("parentCategoryId").getAsLong() == -1) {
                        categories.add(communityCategoryJson(category));
                    }
                }
                if (categories.size() == 0) {
                    throw new Refusal(103, "No community categories");
                }
                communityCache = categories;
                return communityList(categories, false);
            }
        });
        return live;
    }

    /** The sub-forums of a category; empty when it has none. */
    public MutableLiveData<List<DeskCommunityResponse>> getCommunityList(final long parentId) {
        return serve((List<DeskCommunityResponse>) new ArrayList<DeskCommunityResponse>(), new Answer<List<DeskCommunityResponse>>() {
            @Override
            public List<DeskCommunityResponse> get() {
                return communityCategories(parentId, false);
            }
        });
    }

    /** Follows a category, or stops following it when the user follows it now. */
    public MutableLiveData<DeskModelWrapper<Boolean>> followCategory(final long categoryId, final boolean following) {
        return request(true, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                JsonObject category = existing("communityCategories", "id", String.valueOf(categoryId), 102);
                toggle(category.getAsJsonArray("followedBy"), !following);
                return true;
            }
        });
    }

    public MutableLiveData<DeskCommunityPreference> getCommunityPreferences() {
        return serve(null, new Answer<DeskCommunityPreference>() {
            @Override
            public DeskCommunityPreference get() {
                JsonObject config = store.getAsJsonObject("config");
                JsonObject preference = new JsonObject();
                preference.add("topicTypes", config.get("communityTypes"));
                preference.add("defaultTopicType", config.get("defaultTopicType"));
                return gson.fromJson(preference, DeskCommunityPreference.class);
            }
        });
    }

    /** The ids of the categories and sub-forums the user follows. */
    public MutableLiveData<DeskModelWrapper<List<Long>>> getFollowingCategoriesList() {
        return request(true, new Answer<List<Long>>() {
            @Override
            public List<Long> get() {
                List<Long> ids = new ArrayList<>();
                for (JsonObject category : rows("communityCategories")) {
                    if (contains(category.getAsJsonArray("followedBy"), currentUserId())) {
                        ids.add(category.get("id").getAsLong());
                    }
                }
                return ids;
            }
        });
    }

    /**
     * The published topics of a category, newest first, of one type or (type null) all. From offset
     * 1 the answer is the first page; past it, the next page is appended to the list the LiveData
     * holds, so the list so far decides where the page starts.
     */
    public MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> getTopicsList(final long categoryId, int offset, final int limit, final String type,
                                                                                  MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> current) {
        MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>> live = current != null ? current : new MutableLiveData<DeskModelWrapper<List<DeskForumResponse>>>();
        final List<DeskForumResponse> soFar = new ArrayList<>();
        if (offset > 1 && current != null && current.getValue() != null && current.getValue().getData() != null) {
            soFar.addAll(current.getValue().getData());
        }
        requestInto(live, false, new Answer<List<DeskForumResponse>>() {
            @Override
            public List<DeskForumResponse> get() {
                List<JsonObject> topics = new ArrayList<>();
                for (JsonObject topic : rows("topics")) {
                    if (!bool(topic, "isDraft") && topic.get("categoryId").getAsLong() == categoryId
                            && (type == null || type.equals(text(topic, "type")))) {
                        topics.add(topic);
                    }
                }
                if (soFar.isEmpty() && topics.isEmpty()) {
                    throw new Refusal(103, "No topics");
                }
                sortNewestFirst(topics);
                List<DeskForumResponse> list = new ArrayList<>(soFar);
                for (JsonObject topic : topics.subList(Math.min(soFar.size(), topics.size()), Math.min(soFar.size() + limit, topics.size()))) {
                    list.add(topic(topic, false));
                }
                return list;
            }
        });
        return live;
    }

    public void getTopicDetails(final long topicId, MutableLiveData<DeskModelWrapper<DeskForumResponse>> target) {
        requestInto(target, false, new Answer<DeskForumResponse>() {
            @Override
            public DeskForumResponse get() {
                return topic(visibleTopic(String.valueOf(topicId)), true);
            }
        });
    }

    /** A topic's comments, newest first: everything up to the page that starts at from. */
    public void getTopicComments(final long topicId, final int from, final int limit, MutableLiveData<List<DeskForumCommentResponse>> target) {
        serveInto(target, null, new Answer<List<DeskForumCommentResponse>>() {
            @Override
            public List<DeskForumCommentResponse> get() {
                List<JsonObject> comments = new ArrayList<>();
                for (JsonObject comment : rows("topicComments")) {
                    if (comment.get("topicId").getAsLong() == topicId) {
                        comments.add(topicComment(comment));
                    }
                }
                sortNewestFirst(comments);
                return toList(comments.subList(0, Math.min(comments.size(), Math.max(from - 1, 0) + limit)), DeskForumCommentResponse.class);
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> followTopic(final long topicId, final boolean following) {
        return request(true, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                JsonObject topic = visibleTopic(String.valueOf(topicId));
                if (toggle(topic.getAsJsonArray("followedBy"), !following)) {
                    topic.addProperty("followersCount", topic.get("followersCount").getAsInt() + (following ? -1 : 1));
                }
                return true;
            }
        });
    }

    /** A like; each user likes a topic once. */
    public MutableLiveData<DeskModelWrapper<Boolean>> voteTopic(final long topicId) {
        return request(true, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                JsonObject topic = visibleTopic(String.valueOf(topicId));
                if (!toggle(topic.getAsJsonArray("votedBy"), true)) {
                    throw new Refusal(102, "You already like this topic");
                }
                topic.addProperty("likeCount", topic.get("likeCount").getAsInt() + 1);
                return true;
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<DeskForumCommentResponse>> addCommunityComment(final long topicId, final String content,
                                                                                         final List<DeskAttachment> attachments) {
        return request(true, new Answer<DeskForumCommentResponse>() {
            @Override
            public DeskForumCommentResponse get() {
                JsonObject topic = visibleTopic(String.valueOf(topicId));
                if (bool(topic, "isDraft") || bool(topic, "isLocked") || bool(communityCategory(topic.get("categoryId").getAsLong()), "isLocked")) {
                    throw new Refusal(102, "This topic takes no comments");
                }
                JsonArray files = uploaded(attachments);
                if (TextUtils.isEmpty(content == null ? null : content.trim()) && files.size() == 0) {
                    throw new Refusal(102, "A comment needs text or an attachment");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("id", Long.valueOf(newId()));
                comment.addProperty("topicId", topicId);
                comment.addProperty("creatorId", Long.valueOf(currentUserId()));
                comment.addProperty("createdTime", now());
                comment.addProperty("content", content != null ? content : "");
                comment.add("attachments", files);
                table("topicComments").add(comment);
                return gson.fromJson(topicComment(comment), DeskForumCommentResponse.class);
            }
        });
    }

    /** The user's topic drafts, newest first: the page that starts at from, and how many there are. */
    public MutableLiveData<DeskCommunityTopicDraftListResponse> getTopicDraftList(final int from, final int limit) {
        return serve(gson.fromJson("{\"count\":0,\"data\":[]}", DeskCommunityTopicDraftListResponse.class), new Answer<DeskCommunityTopicDraftListResponse>() {
            @Override
            public DeskCommunityTopicDraftListResponse get() {
                List<JsonObject> drafts = new ArrayList<>();
                for (JsonObject topic : rows("topics")) {
                    if (bool(topic, "isDraft") && isOwn(topic, "creatorId")) {
                        drafts.add(topic);
                    }
                }
                sortNewestFirst(drafts);
                JsonArray page = new JsonArray();
                for (JsonObject draft : drafts.subList(Math.min(Math.max(from - 1, 0), drafts.size()), Math.min(Math.max(from - 1, 0) + limit, drafts.size()))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(draft, "id"));
                    row.addProperty("subject", text(draft, "subject"));
                    page.add(row);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("count", drafts.size());
                answer.add("data", page);
                return gson.fromJson(answer, DeskCommunityTopicDraftListResponse.class);
            }
        });
    }

    /** The top-level categories the user may post to (locked ones left out). */
    public MutableLiveData<DeskModelWrapper<ArrayList<DeskCommunityResponse>>> getCreateTopicCommunityList() {
        return request(true, new Answer<ArrayList<DeskCommunityResponse>>() {
            @Override
            public ArrayList<DeskCommunityResponse> get() {
                return communityCategories(-1, true);
            }
        });
    }

    /** A topic or one of the user's drafts, with its content; null when there is none. */
    public MutableLiveData<DeskForumResponse> getSingleTopic(final String topicId) {
        return serve(null, new Answer<DeskForumResponse>() {
            @Override
            public DeskForumResponse get() {
                return topic(visibleTopic(topicId), true);
            }
        });
    }

    /** The category, whose parentCategoryId tells a sub-forum (its parent) from a top-level category (-1). */
    public MutableLiveData<DeskCommunityResponse> getParentId(final long categoryId) {
        return serve(null, new Answer<DeskCommunityResponse>() {
            @Override
            public DeskCommunityResponse get() {
                return gson.fromJson(communityCategoryJson(communityCategory(categoryId)), DeskCommunityResponse.class);
            }
        });
    }

    public MutableLiveData<DeskModelWrapper<DeskForumResponse>> addNewTopic(final String subject, final String content, final String type, final long categoryId,
                                                                          final boolean isDraft, final List<DeskAttachment> attachments, final List<String> tags) {
        return request(true, new Answer<DeskForumResponse>() {
            @Override
            public DeskForumResponse get() {
                JsonObject topic = new JsonObject();
                topic.addProperty("id", Long.valueOf(newId()));
                topic.addProperty("status", "NOSTATUS");
                topic.addProperty("creatorId", Long.valueOf(currentUserId()));
                topic.addProperty("likeCount", 0);
                topic.add("votedBy", new JsonArray());
                topic.addProperty("followersCount", 0);
                topic.add("followedBy", new JsonArray());
                topic.addProperty("isLocked", false);
                topic.addProperty("isDraft", isDraft);
                topic.addProperty("createdTime", now());
                writeTopic(topic, subject, content, type, categoryId, attachments, tags);
                table("topics").add(topic);
                return topic(topic, true);
            }
        });
    }

    /** Rewrites the user's topic or draft; a draft sent with isDraft false is published now. */
    public MutableLiveData<DeskModelWrapper<DeskForumResponse>> updateTopic(final long topicId, final String subject, final String content, final String type,
                                                                          final boolean isDraft, final List<DeskAttachment> attachments, final List<String> tags) {
        return request(true, new Answer<DeskForumResponse>() {
            @Override
            public DeskForumResponse get() {
                JsonObject topic = ownTopic(String.valueOf(topicId));
                writeTopic(topic, subject, content, type, topic.get("categoryId").getAsLong(), attachments, tags);
                if (bool(topic, "isDraft") && !isDraft) {
                    topic.addProperty("isDraft", false);
                    topic.addProperty("createdTime", now());
                }
                return topic(topic, true);
            }
        });
    }

    public MutableLiveData<Boolean> moveTopic(final long topicId, final long categoryId) {
        return serve(false, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                JsonObject topic = ownTopic(String.valueOf(topicId));
                if (bool(communityCategory(categoryId), "isLocked")) {
                    throw new Refusal(102, "This forum is locked");
                }
                topic.addProperty("categoryId", categoryId);
                return true;
            }
        });
    }

    /** Deletes the user's topic or draft with its comments. */
    public MutableLiveData<DeskModelWrapper<Boolean>> deleteTopic(final String topicId) {
        return request(true, new Answer<Boolean>() {
            @Override
            public Boolean get() {
                table("topics").remove(ownTopic(topicId));
                for (JsonObject comment : rows("topicComments")) {
                    if (text(comment, "topicId").equals(topicId)) {
                        table("topicComments").remove(comment);
                    }
                }
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- attachments

    /** The content of an attachment of an article, topic, comment or ticket thread, by its id. */
    public MutableLiveData<DeskModelWrapper<byte[]>> getAttachmentContent(final String attachmentId) {
        return request(false, new Answer<byte[]>() {
            @Override
            public byte[] get() {
                byte[] content = files.get(attachmentId);
                if (content == null) {
                    throw new Refusal(103, "No such attachment");
                }
                return content;
            }
        });
    }

    // ---------------------------------------------------------------- serving

    /** One operation of the server; throws a Refusal to answer with an error. */
    private interface Answer<T> {
        T get();
    }

    private static class Refusal extends RuntimeException {

        private final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer wrapped with its error: 101 offline, 102 when a signed-out user asks for a signed-in operation. */
    private <T> MutableLiveData<DeskModelWrapper<T>> request(boolean signInNeeded, Answer<T> answer) {
        MutableLiveData<DeskModelWrapper<T>> live = new MutableLiveData<>();
        requestInto(live, signInNeeded, answer);
        return live;
    }

    private <T> void requestInto(final MutableLiveData<DeskModelWrapper<T>> live, final boolean signInNeeded, final Answer<T> answer) {
        final boolean online = DeskUtil.isConnectedToNetwork(context);
        final boolean signedIn = isSignedIn();
        server.execute(new Runnable() {
            @Override
            public void run() {
                DeskModelWrapper<T> value;
                if (!online) {
                    value = new DeskModelWrapper<>(new DeskErrorModel(101, "No network connection"));
                } else if (signInNeeded && !signedIn) {
                    value = new DeskModelWrapper<>(new DeskErrorModel(102, "Sign in to the portal first"));
                } else {
                    try {
                        value = new DeskModelWrapper<>(answer.get());
                    } catch (Refusal refusal) {
                        value = new DeskModelWrapper<>(new DeskErrorModel(refusal.code, refusal.getMessage()));
                    }
                }
                deliver(live, value);
            }
        });
    }

    /** A bare answer, for the screens that take no error: the fallback offline or when refused. */
    private <T> MutableLiveData<T> serve(T fallback, Answer<T> answer) {
        MutableLiveData<T> live = new MutableLiveData<>();
        serveInto(live, fallback, answer);
        return live;
    }

    private <T> void serveInto(final MutableLiveData<T> live, final T fallback, final Answer<T> answer) {
        final boolean online = DeskUtil.isConnectedToNetwork(context);
        server.execute(new Runnable() {
            @Override
            public void run() {
                T value = fallback;
                if (online) {
                    try {
                        value = answer.get();
                    } catch (Refusal refusal) {
                        DeskUtil.checkAndLogMessage(refusal.getMessage());
                    }
                }
                deliver(live, value);
            }
        });
    }

    private <T> void deliver(final MutableLiveData<T> live, final T value) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                live.setValue(value);
            }
        });
    }

    // ---------------------------------------------------------------- the store

    private JsonArray table(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** A copy of a table's rows, so a loop may change the table. */
    private List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(name)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject existing(String table, String key, String value, int code) {
        JsonObject row = value != null ? find(table, key, value) : null;
        if (row == null) {
            throw new Refusal(code, "Not found: " + value);
        }
        return row;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private long nextTicketNumber() {
        long number = 1000;
        for (JsonObject ticket : rows("tickets")) {
            number = Math.max(number, Long.parseLong(text(ticket, "ticketNumber")));
        }
        return number + 1;
    }

    private void indexFiles(JsonArray attachments) {
        if (attachments == null) {
            return;
        }
        for (JsonElement element : attachments) {
            JsonObject attachment = element.getAsJsonObject();
            byte[] content = text(attachment, "text").getBytes(Charset.forName("UTF-8"));
            attachment.addProperty("size", content.length);
            files.put(text(attachment, "id"), content);
        }
    }

    /** The stored rows of finished uploads, which are then kept with what they were sent with. */
    private JsonArray uploaded(List<DeskAttachment> attachments) {
        JsonArray ids = new JsonArray();
        if (attachments != null) {
            for (DeskAttachment attachment : attachments) {
                ids.add(attachment.getId());
            }
        }
        return uploaded(ids);
    }

    private JsonArray uploaded(JsonArray ids) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject file = uploads.get(id.getAsString());
            if (file == null) {
                throw new Refusal(102, "Unknown attachment " + id.getAsString());
            }
            rows.add(file);
        }
        return rows;
    }

    private byte[] read(Uri uri) {
        try {
            InputStream in = uri != null ? context.getContentResolver().openInputStream(uri) : null;
            if (in == null) {
                throw new Refusal(102, "Cannot read the file");
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    if (out.size() > MAX_UPLOAD_BYTES) {
                        break;
                    }
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            throw new Refusal(102, "Cannot read the file");
        }
    }

    // ---------------------------------------------------------------- users

    private boolean isSignedIn() {
        return ZohoDeskPortalSDK.getInstance(context).isUserSignedIn();
    }

    private String currentUserId() {
        return DeskFileHandler.getInstance(context).getCurrentUserID();
    }

    private boolean isOwn(JsonObject row, String userKey) {
        return row.has(userKey) && text(row, userKey).equals(currentUserId());
    }

    /** A topic's or comment's author; a user the portal does not list is named by their email. */
    private JsonObject creator(String userId) {
        JsonObject user = find("users", "id", userId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", Long.valueOf(userId));
            String email = userId.equals(currentUserId()) ? DeskFileHandler.getInstance(context).getCurrentUserEmailID() : "";
            user.addProperty("name", email.contains("@") ? email.substring(0, email.indexOf('@')) : "User " + userId);
            user.addProperty("photoUrl", "");
        }
        return user;
    }

    // ---------------------------------------------------------------- knowledge base rows

    private ArrayList<DeskCategoryResponse> kbCategories(long parentId) {
        ArrayList<DeskCategoryResponse> categories = new ArrayList<>();
        for (JsonObject category : rows("kbCategories")) {
            if (category.get("parentCategoryId").getAsLong() == parentId) {
                categories.add(kbCategory(category));
            }
        }
        return categories;
    }

    /** A category with the number of articles in it and in its sub-categories. */
    private DeskCategoryResponse kbCategory(JsonObject category) {
        JsonObject copy = category.deepCopy();
        copy.addProperty("articlesCount", articlesUnder(category.get("categoryId").getAsLong()));
        return gson.fromJson(copy, DeskCategoryResponse.class);
    }

    private int articlesUnder(long categoryId) {
        int count = 0;
        for (JsonObject article : rows("articles")) {
            count += article.get("categoryId").getAsLong() == categoryId ? 1 : 0;
        }
        for (JsonObject category : rows("kbCategories")) {
            if (category.get("parentCategoryId").getAsLong() == categoryId) {
                count += articlesUnder(category.get("categoryId").getAsLong());
            }
        }
        return count;
    }

    /** An article with the user's own vote (0 none, 1 like, 2 dislike). */
    private DeskSolutionResponse article(JsonObject article) {
        JsonObject copy = article.deepCopy();
        copy.addProperty("likeOrDislike", DeskPortalSDKDatabase.getInMemoryDatabase(context).getArticleVote(article.get("id").getAsLong()));
        return gson.fromJson(copy, DeskSolutionResponse.class);
    }

    // ---------------------------------------------------------------- ticket rows

    /** The fields of a department's form: those of every department and its own. */
    private List<JsonObject> ticketFields(String departmentId) {
        List<JsonObject> fields = new ArrayList<>();
        for (JsonObject field : rows("ticketFields")) {
            if (!field.has("departmentIds") || contains(field.getAsJsonArray("departmentIds"), departmentId)) {
                fields.add(field);
            }
        }
        return fields;
    }

    private boolean isOwnTicket(JsonObject ticket) {
        String email = DeskFileHandler.getInstance(context).getCurrentUserEmailID();
        return isOwn(ticket, "userId") || !TextUtils.isEmpty(email) && email.equalsIgnoreCase(text(ticket, "email"));
    }

    private JsonObject ownTicket(String ticketId) {
        JsonObject ticket = existing("tickets", "id", ticketId, 103);
        if (!isOwnTicket(ticket)) {
            throw new Refusal(103, "No such ticket");
        }
        return ticket;
    }

    private JsonObject ticketItem(String table, String ticketId, String itemId) {
        ownTicket(ticketId);
        JsonObject item = existing(table, "id", itemId, 102);
        if (!text(item, "ticketId").equals(ticketId)) {
            throw new Refusal(102, "Not part of this ticket");
        }
        return item;
    }

    private JsonObject ownComment(String ticketId, String commentId) {
        JsonObject comment = ticketItem("ticketComments", ticketId, commentId);
        if (!isOwn(comment, "commenterId")) {
            throw new Refusal(102, "Only your own comments can be changed");
        }
        return comment;
    }

    private JsonObject threadJson(JsonObject thread) {
        JsonObject copy = thread.deepCopy();
        copy.addProperty("type", "thread");
        copy.addProperty("hasAttach", thread.getAsJsonArray("attachment").size() > 0);
        return copy;
    }

    private JsonObject commentJson(JsonObject comment) {
        JsonObject copy = comment.deepCopy();
        copy.addProperty("type", "comment");
        return copy;
    }

    // ---------------------------------------------------------------- community rows

    private JsonObject communityCategory(long categoryId) {
        return existing("communityCategories", "id", String.valueOf(categoryId), 102);
    }

    private ArrayList<DeskCommunityResponse> communityCategories(long parentId, boolean unlockedOnly) {
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject category : rows("communityCategories")) {
            if (category.get("parentCategoryId").getAsLong() == parentId && !(unlockedOnly && bool(category, "isLocked"))) {
                categories.add(communityCategoryJson(category));
            }
        }
        return toList(categories, DeskCommunityResponse.class);
    }

    /** A category with its counts (published topics and their comments, here and in its sub-forums) and the user's follow flag. */
    private JsonObject communityCategoryJson(JsonObject category) {
        long id = category.get("id").getAsLong();
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        int forums = 0;
        for (JsonObject child : rows("communityCategories")) {
            if (child.get("parentCategoryId").getAsLong() == id) {
                ids.add(child.get("id").getAsLong());
                forums++;
            }
        }
        int posts = 0;
        int comments = 0;
        for (JsonObject topic : rows("topics")) {
            if (!bool(topic, "isDraft") && ids.contains(topic.get("categoryId").getAsLong())) {
                posts++;
                comments += commentsOf(topic.get("id").getAsLong()).size();
            }
        }
        JsonObject copy = category.deepCopy();
        copy.addProperty("postCount", posts);
        copy.addProperty("forumCount", forums);
        copy.addProperty("commentCount", comments);
        copy.addProperty("isFollowing", contains(category.getAsJsonArray("followedBy"), currentUserId()));
        return copy;
    }

    private DeskCommunityListResponse communityList(JsonArray categories, boolean refreshing) {
        JsonObject list = new JsonObject();
        list.add("data", categories);
        list.addProperty("isBGRefreshing", refreshing);
        return gson.fromJson(list, DeskCommunityListResponse.class);
    }

    /** A published topic, or a draft of the user's own. */
    private JsonObject visibleTopic(String topicId) {
        JsonObject topic = existing("topics", "id", topicId, 103);
        if (bool(topic, "isDraft") && !isOwn(topic, "creatorId")) {
            throw new Refusal(103, "No such topic");
        }
        return topic;
    }

    private JsonObject ownTopic(String topicId) {
        JsonObject topic = visibleTopic(topicId);
        if (!isOwn(topic, "creatorId")) {
            throw new Refusal(102, "Only your own topics can be changed");
        }
        return topic;
    }

    private List<JsonObject> commentsOf(long topicId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : rows("topicComments")) {
            if (comment.get("topicId").getAsLong() == topicId) {
                comments.add(comment);
            }
        }
        return comments;
    }

    /** A topic as the screens read it: its author, comment count and time, the user's like and follow flags; lists carry no content. */
    private DeskForumResponse topic(JsonObject topic, boolean withContent) {
        JsonObject copy = topic.deepCopy();
        copy.add("creator", creator(text(topic, "creatorId")));
        List<JsonObject> comments = commentsOf(topic.get("id").getAsLong());
        sortNewestFirst(comments);
        copy.addProperty("commentCount", comments.size());
        if (!comments.isEmpty()) {
            copy.addProperty("latestCommentTime", text(comments.get(0), "createdTime"));
        }
        copy.addProperty("isVoted", contains(topic.getAsJsonArray("votedBy"), currentUserId()));
        copy.addProperty("isFollowing", contains(topic.getAsJsonArray("followedBy"), currentUserId()));
        if (!withContent) {
            copy.remove("content");
        }
        return gson.fromJson(copy, DeskForumResponse.class);
    }

    private JsonObject topicComment(JsonObject comment) {
        JsonObject copy = comment.deepCopy();
        copy.add("creator", creator(text(comment, "creatorId")));
        return copy;
    }

    /** Checks and writes what the topic form sends: subject, body, type, forum, attachments and tags. */
    private void writeTopic(JsonObject topic, String subject, String content, String type, long categoryId,
                            List<DeskAttachment> attachments, List<String> tags) {
        if (subject == null || subject.trim().isEmpty() || subject.length() > MAX_SUBJECT) {
            throw new Refusal(102, "A subject of 1 to " + MAX_SUBJECT + " characters is needed");
        }
        if (!contains(store.getAsJsonObject("config").getAsJsonArray("communityTypes"), type)) {
            throw new Refusal(102, "Topics of type " + type + " are not taken");
        }
        if (bool(communityCategory(categoryId), "isLocked")) {
            throw new Refusal(102, "This forum is locked");
        }
        if (tags != null && tags.size() > MAX_TAGS) {
            throw new Refusal(102, "At most " + MAX_TAGS + " tags");
        }
        JsonArray tagArray = new JsonArray();
        if (tags != null) {
            for (String tag : tags) {
                tagArray.add(tag);
            }
        }
        topic.addProperty("subject", subject.trim());
        topic.addProperty("content", content != null ? content : "");
        topic.addProperty("type", type);
        topic.addProperty("categoryId", categoryId);
        topic.add("tags", tagArray);
        topic.add("attachments", uploaded(attachments));
    }

    // ---------------------------------------------------------------- small helpers

    private <T> ArrayList<T> toList(Iterable<? extends JsonElement> rows, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(gson.fromJson(row, type));
        }
        return list;
    }

    private static <T extends List<?>> T nonEmpty(T list) {
        if (list.isEmpty()) {
            throw new Refusal(103, "No data");
        }
        return list;
    }

    private static void putIfAny(HashMap map, String key, ArrayList list) {
        if (!list.isEmpty()) {
            map.put(key, list);
        }
    }

    private static void sortNewestFirst(List<JsonObject> rows) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return text(b, "createdTime").compareTo(text(a, "createdTime"));
            }
        });
    }

    /** Adds the user to (add) or takes them off a list of user ids; false when nothing changed. */
    private boolean toggle(JsonArray userIds, boolean add) {
        JsonPrimitive user = new JsonPrimitive(Long.valueOf(currentUserId()));
        if (add == userIds.contains(user)) {
            return false;
        }
        if (add) {
            userIds.add(user);
        } else {
            userIds.remove(user);
        }
        return true;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text holds every word of the query, ignoring case. */
    private static boolean matches(String query, String text) {
        String haystack = lower(text);
        String[] words = lower(query).trim().split("\\s+");
        for (String word : words) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return words.length > 0 && !words[0].isEmpty();
    }

    private static String lower(String text) {
        return text.toLowerCase(Locale.getDefault());
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A field's value in the ticket body, as text; "" when it is not there. */
    private static String value(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static boolean bool(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static boolean isEmail(String text) {
        return text != null && text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
