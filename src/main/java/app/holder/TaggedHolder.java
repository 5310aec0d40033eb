/*
 * Holds a numeric kind tag and two untyped slots, primary and secondary, whose contents depend on
 * which constructor built the instance. Each method casts the slots to the types it needs, so it
 * only works on an instance built by the matching constructor. With kind 12 the slots form a pool:
 * a ring of Nodes around a sentinel head plus a HashMap index, where putValue adds at the back,
 * pollEntry moves a key to the front and removeEldest drains from the back. With kind 13 a
 * BoundedCache and a pooled digest holder turn CacheKeys into hex strings, and the list-and-map
 * layout from the default int constructor registers conversion entries per tag. Other constructors
 * wire the slots for camera sessions, listener dispatch through a j0_2, view-bounds checks, window
 * insets, font results, JSON serialization, event-store reads and fetch results for a
 * SourceLoader, while onSuccess and onFailure choose their branch by kind.
 */
package app.holder;

import support.AxisHelper;
import support.BoundsCheck;
import support.Worker;

import app.data.Checks;
import app.data.DebugLog;
import app.data.EventBuilder;
import app.data.Options;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.b0_2;
import androidx.fragment.app.j0_2;
import androidx.viewpager.widget.ViewPager;

import calls.CallWrapper;
import calls.ExecutorCall;
import calls.RemoteCall;

import camera.CameraEntry;
import camera.ContextHolder;

import cameraimpl.CameraHandlerHolder;
import cameraimpl.CameraService;
import cameraimpl.SessionCallbackAdapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import consumers.ResultConsumer;

import coord.Coordinator;

import core.Shared;

import deps.Handle;

import digest.DigestHolder;

import engine.CacheStrategy;
import engine.JobRunner;
import engine.LoadJob;
import engine.SourceLoader;

import fonts.FontProcessor;
import fonts.FontResult;
import fonts.StatusTask;

import futures.ResultCallback;
import futures.ThreadTask;

import init.Bootstrap;

import inject.InstanceFactory;

import insets.InsetsDispatch;
import insets.InsetsListener;
import insets.WindowInsetsData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import keys.CacheKey;

import logging.Logger;

import loaders.LoadRequest;

import markers.Marker;

import metadata.MetadataCollector;

import pool.Node;
import pool.Poolable;

import pools.PoolFactory;

import providers.ServiceHolder;

import registry.ConversionEntry;

import report.Reporter;

import results.ResultSink;

import session.OutputEntry;
import session.SessionRequest;
import session.SessionSpec;

import settings.Settings;

import store.DbFunction;
import store.EventStore;
import store.Metadata;
import store.PersistedEvent;

import surface.CancelledException;
import surface.SurfaceResult;

import tasks.Queue;

import threads.MainHandler;

import transport.EventContext;
import transport.EventRecord;

import util.BoundedCache;
import util.HexUtil;

public class TaggedHolder implements ResultCallback, DbFunction, InsetsListener, com.bumptech.glide.load.data.c_2, CallWrapper, InstanceFactory {
    /**
     * Set once by a constructor; toString, onFailure and onSuccess switch on it, so a value with
     * no case there falls to the default branch.
     */
    public final int kind;
    /**
     * Untyped slot whose type is fixed by the constructor used; a method called on an instance
     * built another way fails with ClassCastException at its first cast.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 12 gives a sentinel Node and a key-to-Node map for putValue, pollEntry, removeEldest
     * and toString; kind 13 gives a BoundedCache and a PoolFactory pool for getOrComputeKey and
     * hexDigest; any other kind gives a tag list and a tag-to-list map for getOrAddList and
     * getMatchingEntries.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                // Sentinel head of the ring: the walks in toString and removeEldest stop when they
                // come back to this node, so it never holds a key or values.
                primary = new Node(null);
                secondary = new HashMap();
                return;
            case 13:
                primary = new BoundedCache(1000L);
                secondary = PoolFactory.create(10, new Queue(25));
                return;
            default:
                primary = new ArrayList();
                secondary = new HashMap();
                return;
        }
    }

    /**
     * Kind 24 with the processor in primary and a fresh Options in secondary; Bootstrap.init runs
     * on every construction, not once per process.
     */
    public TaggedHolder(FontProcessor processor) {
        kind = 24;
        secondary = new Options();
        primary = processor;
        Bootstrap.init();
    }

    // Wraps an adapter for the given class together with a logger tagged with this class.
    public static TaggedHolder fromFactory(Moshi moshi, Class clazz) {
        JsonAdapter adapter = moshi.adapter(clazz);
        // The two-argument constructor leaves both slots null, so they are filled here; serialize
        // later casts primary to the adapter and secondary to the logger.
        TaggedHolder holder = new TaggedHolder(0, false);
        Logger logger = new Logger(7, false);
        logger.tag = TaggedHolder.class;
        holder.secondary = logger;
        holder.primary = adapter;
        return holder;
    }

    public static TaggedHolder createDefault() {
        return new TaggedHolder(new FontProcessor(10, false));
    }

    /**
     * Kind 9 with the tag in secondary and the callback in primary; the marker argument is not
     * stored.
     */
    public TaggedHolder(String tag, Reporter callback, Marker marker) {
        kind = 9;
        secondary = tag;
        primary = callback;
    }

    /**
     * Kind 14: builds one CameraEntry per tag, keyed by that tag in primary, and every entry
     * shares the same CameraService and the same Shared instance held in secondary.
     */
    public TaggedHolder(Context context, Object input, LinkedHashSet tags) {
        kind = 14;
        Shared builder = new Shared(7);
        CameraService aVar = input instanceof CameraService ? (CameraService) input : null;
        HashMap hashMap = new HashMap();
        primary = hashMap;
        secondary = builder;
        // When input is not a CameraService, one is obtained from the context with the main-thread
        // handler, so the caller may pass null.
        if (aVar == null) {
            aVar = CameraService.from(context, MainHandler.instance());
        }
        // getClass on a null context throws NullPointerException here, before any entry is built;
        // a tag that is not a String fails at the cast in the loop.
        context.getClass();
        for (Object tag : tags) {
            String tagStr = (String) tag;
            ((HashMap) primary).put(tagStr, new CameraEntry(context, tagStr, aVar, (Shared) secondary));
        }
    }

    /**
     * Kind 2: the single BoundsCheck is reused by checkViewBounds and findFirstMatchingView, which
     * overwrite its extents and flags on each call.
     */
    public TaggedHolder(AxisHelper helper) {
        kind = 2;
        primary = helper;
        BoundsCheck boundsCheck = new BoundsCheck();
        boundsCheck.flags = 0;
        secondary = boundsCheck;
    }

    /**
     * Leaves both slots null; the caller must assign them before any method that casts them is
     * used.
     */
    public TaggedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 19: copies two parallel lists into int[] and float[] of fractions' length; values must
     * be at least as long, and a null element throws NullPointerException on unboxing. Example:
     * fractions [a, b] and values [0.0, 1.0] give primary {a, b} and secondary {0.0f, 1.0f}.
     */
    public TaggedHolder(ArrayList fractions, ArrayList values) {
        kind = 19;
        int size = fractions.size();
        primary = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) fractions.get(i);
            ((float[]) secondary)[i] = (Float) values.get(i);
        }
    }

    /**
     * Two entries placed at 0.0 and 1.0.
     */
    public TaggedHolder(int i0, int i1) {
        kind = 19;
        primary = new int[]{i0, i1};
        secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three entries placed at 0.0, 0.5 and 1.0, so the middle value sits halfway.
     */
    public TaggedHolder(int i0, int i1, int i2) {
        kind = 19;
        primary = new int[]{i0, i1, i2};
        secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The first argument goes to secondary and the second to primary, the reverse of the
     * three-argument constructor below; boolFlag is not stored.
     */
    public TaggedHolder(Object outerObj, Object arg, int arg2, boolean boolFlag) {
        this.kind  = arg2;
        this.secondary = outerObj;
        this.primary   = arg;
    }

    /**
     * Stores the first argument in primary and the third in secondary, with the middle int as
     * kind.
     */
    public TaggedHolder(Object outerObj, int arg1, Object arg2) {
        this.kind = arg1;
        this.primary = outerObj;
        this.secondary = arg2;
    }

    /**
     * Kind 6 with an empty HashMap in primary and the marker in secondary.
     */
    public TaggedHolder(Marker marker) {
        kind = 6;
        primary = new HashMap();
        secondary = marker;
    }

    /**
     * Kind 16: getClass rejects a null device with NullPointerException before anything is stored;
     * createConfiguredSession uses the device and the handler from the holder.
     */
    public TaggedHolder(CameraDevice device, CameraHandlerHolder handlerHolder) {
        kind = 16;
        device.getClass();
        primary = device;
        secondary = handlerHolder;
    }

    /**
     * Kind 5: the CopyOnWriteArrayList lets the dispatch methods iterate over a snapshot while
     * listeners are added or removed elsewhere.
     */
    public TaggedHolder(j0_2 manager) {
        kind = 5;
        primary = new CopyOnWriteArrayList();
        secondary = manager;
    }

    /**
     * Kind 15 with only secondary set; primary stays null.
     */
    public TaggedHolder(Coordinator coordinator) {
        kind = 15;
        secondary = coordinator;
    }

    /**
     * Kind 8: the Rect is scratch space reused by every onApplyInsets call.
     */
    public TaggedHolder(ViewPager pager) {
        kind = 8;
        secondary = pager;
        primary = new Rect();
    }

    // Each dispatch forwards to the parent's dispatcher first, then to the registered listeners.
    public void dispatchFlagK(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        // When wrapper.v is set, the same dispatch goes through v.m().l with true before the local
        // listeners are looked at.
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagK(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        // Only the first listener is read: an empty list does nothing, a null entry ends in a
        // NullPointerException from throw null, and any other entry leads to Shared.unsupported.
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same pattern as dispatchFlagK for dispatchFlagL, except that wrapper.t.z is read first,
     * which throws NullPointerException if wrapper.t is null.
     */
    public void dispatchFlagL(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        Object host = wrapper.t.z;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagL(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagM.
     */
    public void dispatchFlagM(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagM(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagN.
     */
    public void dispatchFlagN(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagN(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagO.
     */
    public void dispatchFlagO(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagO(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagP.
     */
    public void dispatchFlagP(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagP(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same pattern as dispatchFlagL, reading wrapper.t.z before forwarding dispatchFlagQ.
     */
    public void dispatchFlagQ(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        Object host = wrapper.t.z;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagQ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagS.
     */
    public void dispatchFlagS(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagS(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagT.
     */
    public void dispatchFlagT(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagT(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagU.
     */
    public void dispatchFlagU(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagU(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagV.
     */
    public void dispatchFlagV(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagV(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagW.
     */
    public void dispatchFlagW(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagW(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagX.
     */
    public void dispatchFlagX(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagX(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    /**
     * Same forward-then-first-listener pattern as dispatchFlagK, for dispatchFlagY.
     */
    public void dispatchFlagY(boolean recursive) {
        j0_2 wrapper = (j0_2) secondary;
        if (wrapper.v != null) {
            wrapper.v.m().l.dispatchFlagY(true);
        }
        Iterator it = ((CopyOnWriteArrayList) primary).iterator();
        if (it.hasNext()) {
            Object cb = it.next();
            if (cb == null) {
                throw null;
            }
            Shared.unsupported();
        }
    }

    @Override
    public String toString() {
        // Only kind 12 has a custom form; it walks from head.next, so entries moved to the front
        // by pollEntry come first. Example: key A with 2 values then B with none gives
        // "GroupedLinkedMap( {A:2}, {B:0} )", and an empty ring gives "GroupedLinkedMap(  )".
        switch (kind) {
            case 12:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                Node head = (Node) primary;
                boolean first = false;
                for (Node node = head.next; !node.equals(head); node = node.next) {
                    sb.append('{');
                    sb.append(node.key);
                    sb.append(':');
                    ArrayList values = node.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    first = true;
                }
                // first turns true once any entry is appended; only then is the trailing ", " cut
                // off, so an empty ring keeps its text intact.
                if (first) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
        }
        return super.toString();
    }

    // ---- Instance methods ----

    public void postResult(FontResult result) {
        // Status 0 posts the typeface to the callback, and any other status posts a task carrying
        // that status; either way the callback runs on the handler's thread, not the caller's.
        Handler handler = (Handler) secondary;
        Handle callback = (Handle) primary;
        int resultCode = result.status;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            handler.post(new ThreadTask(callback, 1, typeface));
        } else {
            handler.post(new StatusTask(resultCode, 0, callback));
        }
    }

    /**
     * Loads the axis helper's parent and child extents for the view into the shared BoundsCheck
     * with the fixed flag set 24579 and returns its verdict.
     */
    public boolean checkViewBounds(View view) {
        BoundsCheck boundsCheck = (BoundsCheck) secondary;
        AxisHelper helper = (AxisHelper) primary;
        int parentStart = helper.parentStart();
        int parentEnd = helper.parentEnd();
        int childStart = helper.childStart(view);
        int childEnd = helper.childEnd(view);
        boundsCheck.parentStart = parentStart;
        boundsCheck.parentEnd = parentEnd;
        boundsCheck.childStart = childStart;
        boundsCheck.childEnd = childEnd;
        boundsCheck.flags = 24579;
        return boundsCheck.matches();
    }

    // Walks from the least recently used entry and returns the first pooled value found,
    // dropping entries that have no values left.
    public Object removeEldest() {
        Node head = (Node) primary;
        Node current = head.prev;
        while (true) {
            boolean reachedHead = current.equals(head);
            Object key = current.key;
            Object removed = null;
            if (reachedHead) {
                return null;
            }
            ArrayList list = current.values;
            int size = list != null ? list.size() : 0;
            // Takes the last value, so removal from the ArrayList shifts no elements.
            if (size > 0) {
                int i = size - 1;
                removed = current.values.remove(i);
            }

            if (removed != null) {
                return removed;
            }

            // A node with no values is unlinked, dropped from the index and has its key recycled.
            // current.prev still holds the next node to visit because only the neighbours' links
            // were changed. Example: head, A[x], B[] visits B first, discards it, then returns x
            // from A.
            Node previous = current.prev;
            previous.next = current.next;
            current.next.prev = previous;
            ((HashMap) secondary).remove(key);
            ((Poolable) key).recycle();
            current = current.prev;
        }
    }

    /**
     * Registers the tag once, keeping registration order, and returns the stored list itself,
     * creating it on first use; entries added to it are what getMatchingEntries later scans.
     */
    public synchronized List getOrAddList(String tag) {
        if (!((ArrayList) primary).contains(tag)) {
            ((ArrayList) primary).add(tag);
        }
        List list = (List) ((HashMap) secondary).get(tag);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) secondary).put(tag, list);
        }
        return list;
    }

    /**
     * Walks tags in registration order and collects each distinct target whose entry can accept
     * sourceClass and produce something assignable to targetClass. Example: an entry from Object
     * to String with sourceClass Integer and targetClass CharSequence matches, so String is added
     * once however many tags hold such entries.
     */
    public synchronized ArrayList getMatchingEntries(Class sourceClass, Class targetClass) {
        ArrayList result = new ArrayList();
        ArrayList<String> entries = (ArrayList<String>) primary;
        Iterator iter = entries.iterator();

        while (iter.hasNext()) {
            String entry = (String) iter.next();
            Object entryList;
            // Tags registered without a list in the map are skipped.
            if ((entryList = ((HashMap) secondary).get(entry)) == null) {
                continue;
            }

            Iterator entryIter = ((List) entryList).iterator();

            while (entryIter.hasNext()) {
                ConversionEntry item = (ConversionEntry) entryIter.next();
                boolean e;
                if (item.source.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(item.target)) {
                    e = true;
                } else {
                    e = false;
                }

                if (e && !result.contains(item.target)) {
                    result.add(item.target);
                }
            }
        }

        return result;
    }

    /**
     * An unknown key gets a new node linked just before head, the least-recent end; for a known
     * key the incoming key is recycled because the stored node already holds an equal one. The
     * value is then appended to that node's list.
     */
    public void putValue(Poolable key, Object value) {
        Node entry = (Node) ((HashMap) secondary).get(key);
        if (entry == null) {
            entry = new Node(key);
            entry.prev = entry;
            Node parent = (Node) primary;
            entry.prev = parent.prev;
            entry.next = parent;
            ((Node) primary).prev = entry;
            entry.prev.next = entry;
            ((HashMap) secondary).put(key, entry);
        } else {
            key.recycle();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * A miss still creates and indexes an empty node, which removeEldest later discards. Either
     * way the node is moved right after head so removeEldest reaches it last; the last value is
     * removed and returned, or null when there is none.
     */
    public Object pollEntry(Poolable key) {
        Node entry = (Node) ((HashMap) secondary).get(key);
        if (entry == null) {
            entry = new Node(key);
            ((HashMap) secondary).put(key, entry);
        } else {
            key.recycle();
        }
        // Move the entry right after the head of the list.
        Node previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        Node head = (Node) primary;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList list = entry.values;
        int size = list != null ? list.size() : 0;
        if (size > 0) {
            int index = size - 1;
            return entry.values.remove(index);
        }
        return null;
    }

    /**
     * Borrows a digest holder from the pool in secondary and releases it in finally, even if
     * updateDigest throws. Each byte becomes two hex digits, high nibble first. Example: 0x3A
     * gives digits[3] then digits[10], and the & 0xff turns a negative byte such as -1 into 255,
     * giving digits[15] twice.
     */
    public String hexDigest(CacheKey key) {
        DigestHolder holder = (DigestHolder) ((Worker) secondary).acquire();

        String s;
        try {
            key.updateDigest(holder.messageDigest);
            byte[] digest = holder.messageDigest.digest();
            char[] buffer = HexUtil.BUFFER;
            // HexUtil.BUFFER is shared by all callers, so filling it and copying it into the
            // String both happen under its lock; the String is built from the whole buffer.
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    byte value = digest[i];
                    int index = i * 2;
                    char[] digits = HexUtil.DIGITS;
                    buffer[index] = digits[(value & 0xff) >>> 4];
                    buffer[index + 1] = digits[value & 0xf];
                }
                s = new String(buffer);
            }
        } finally {
            ((Worker) secondary).release(holder);
        }

        return s;
    }

    public String getOrComputeKey(CacheKey key) {
        String stringKey;

        // The cache is locked only for the lookup and the store, so the digest work runs outside
        // the lock; two threads missing on the same key may both compute it, and the later put
        // wins.
        synchronized ((BoundedCache) primary) {
            stringKey = (String) ((BoundedCache) primary).get(key);
        }

        if (stringKey == null) {
            stringKey = this.hexDigest(key);
        }

        // The value is written back even on a cache hit.
        synchronized ((BoundedCache) primary) {
            ((BoundedCache) primary).put((CacheKey) key, (Object) stringKey);
            return stringKey;
        }
    }

    /**
     * A null value returns null without touching the adapter, and any exception from toJson also
     * yields null.
     */
    public String serialize(Object value) {
        String fallback = null;
        if (value == null) {
            return null;
        }

        try {
            return ((JsonAdapter) primary).toJson(value);
        } catch (Exception e) {
            ((Logger) secondary).getClass();
            return fallback;
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) primary).context;
        return new ServiceHolder(context, (Settings) ((Handle) secondary).get());
    }

    @Override
    public void onFailure(Throwable t) {
        // Kind 4 rethrows the failure wrapped in IllegalStateException. Kind 20 passes whether the
        // failure was a CancelledException to Checks.check, then reports result code 1 with the
        // surface. Any other kind publishes an empty unmodifiable list and cancels the scheduled
        // future with interruption.
        switch (kind) {
            case 4:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t);
            case 20:
                boolean cancelled;
                if (t instanceof CancelledException) {
                    cancelled = true;
                } else {
                    cancelled = false;
                }

                Checks.check(cancelled, "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t);

                ResultConsumer consumer = (ResultConsumer) primary;
                Surface surface = (Surface) secondary;
                consumer.accept(new SurfaceResult(1, surface));
                return;
            default:
                ((ResultSink) primary).set(Collections.unmodifiableList(Collections.emptyList()));
                ((ScheduledFuture) secondary).cancel(true);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Although default is written before case 20, Java still matches case 20 by value, so kind
        // 20 reports code 0 with the surface. Kind 4 checks that the result code is not 3, then
        // releases the texture. Other kinds publish a copy of the list and cancel the future.
        switch (kind) {
            case 4:
                boolean providedOnce;
                if (((SurfaceResult) data).code != 3) {
                    providedOnce = true;
                } else {
                    providedOnce = false;
                }

                Checks.check(providedOnce, "Unexpected result from SurfaceRequest. Surface was provided twice.");
                DebugLog.debug("TextureViewImpl");
                ((SurfaceTexture) primary).release();
                // a.i on the b0_2 is cleared after the texture is released.
                androidx.camera.view.c0_2 provider = ((b0_2) secondary).a;
                if (provider.i != null) {
                    provider.i = null;
                }
                return;
            default:
                List params = (List) data;
                ArrayList copiedParams = new ArrayList(params);
                ((ResultSink) primary).set(copiedParams);
                ((ScheduledFuture) secondary).cancel(true);
                return;
            case 20:
                Void v = (Void) data;
                ResultConsumer consumer = (ResultConsumer) primary;
                Surface surface = (Surface) secondary;
                consumer.accept(new SurfaceResult(0, surface));
        }
    }

    @Override
    public void c(Exception e) {
        SourceLoader host = (SourceLoader) secondary;
        LoadRequest job = (LoadRequest) primary;
        if (host.currentLoad == null || host.currentLoad != job) {
            return;
        }
        ((LoadJob) host.callback).onFetchFailed(host.originalKey, e, job.fetcher, job.fetcher.d());
    }

    @Override
    public void e(Object data) {
        SourceLoader host = (SourceLoader) secondary;
        LoadRequest job = (LoadRequest) primary;
        if (host.currentLoad == null || host.currentLoad != job) {
            return;
        }
        CacheStrategy pH = host.helper.cacheStrategy;
        if (data != null && pH.isCacheable(job.fetcher.d())) {
            host.dataToCache = data;
            LoadJob loadJob = host.callback;
            loadJob.runReason = 2;
            JobRunner runner = loadJob.owner;
            (runner.useAlternate ? runner.alternateExecutor : runner.defaultExecutor).execute(loadJob);
        } else {
            ((LoadJob) host.callback).onFetchReady(job.sourceKey, data, job.fetcher, job.fetcher.d(), host.originalKey);
        }
    }

    @Override
    public Object apply(Object db_raw) {
        EventStore store = (EventStore) primary;
        EventContext context = (EventContext) secondary;
        SQLiteDatabase db = (SQLiteDatabase) db_raw;
        Object encoding = EventStore.DEFAULT_ENCODING;
        // getClass throws NullPointerException here if the store slot is null.
        store.getClass();
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Long id = EventStore.contextIdOf(db, context);

        if (id != null) {
            EventStore.readCursor(
                    db.query(
                            "events",
                            new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                            "context_id = ?",
                            new String[]{id.toString()},
                            (String) null,
                            (String) null,
                            (String) null,
                            String.valueOf(store.config.pageSize)),
                    new Worker(store, events, context));
        }

        HashMap<Long, Set<Metadata>> eventIdsToMetadata = new HashMap<>();
        StringBuilder eventIdsBuilder = new StringBuilder("event_id IN (");
        // Commas go between ids but not after the last. Example: events 5 and 9 give "event_id IN
        // (5,9)".
        for (int i = 0; i < events.size(); i++) {
            eventIdsBuilder.append(((PersistedEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                eventIdsBuilder.append(',');
            }
        }

        eventIdsBuilder.append(')');
        EventStore.readCursor(
                db.query(
                        "event_metadata",
                        new String[]{"event_id", "name", "value"},
                        eventIdsBuilder.toString(),
                        (String[]) null,
                        (String) null,
                        (String) null,
                        (String) null),
                new MetadataCollector(eventIdsToMetadata));

        // ListIterator.set replaces each rebuilt event in place, so the list keeps its query order
        // and events without metadata stay as read.
        ListIterator<PersistedEvent> iterator = events.listIterator();

        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            long eventId = event.id;
            if (eventIdsToMetadata.containsKey(eventId)) {
                EventBuilder eventBuilder = event.record.toBuilder();

                for (Metadata meta : (Set<Metadata>) eventIdsToMetadata.get(eventId)) {
                    eventBuilder.put(meta.name, meta.value);
                }

                EventContext transport = event.context;
                EventRecord encodedPayload = eventBuilder.build();
                iterator.set(new PersistedEvent(eventId, transport, encodedPayload));
            }
        }

        return events;
    }

    @Override
    public Type responseType() {
        return (Type) primary;
    }

    // Runs callbacks of the call on the stored executor, if there is one.
    @Override
    public Object adapt(RemoteCall call) {
        Executor originalExecutor = (Executor) secondary;
        // With no executor the call is returned as is rather than wrapped.
        return originalExecutor == null ? call : new ExecutorCall(originalExecutor, call);
    }

    @Override
    public WindowInsetsData onApplyInsets(View view, WindowInsetsData incoming) {
        ViewGroup pager = (ViewPager) secondary;
        WindowInsetsData insets = InsetsDispatch.applyToView(view, incoming);
        if (insets.impl.isConsumed()) {
            return insets;
        }

        Rect result = (Rect) primary;
        result.left   = insets.left();
        result.top    = insets.top();
        result.right  = insets.right();
        result.bottom = insets.bottom();

        int count = pager.getChildCount();
        for (int i = 0; i < count; ++i) {
            WindowInsetsData profileInsets = InsetsDispatch.dispatchToChild(pager.getChildAt(i), insets);
            result.left   = Math.min(profileInsets.left(), result.left);
            result.top    = Math.min(profileInsets.top(), result.top);
            result.right  = Math.min(profileInsets.right(), result.right);
            result.bottom = Math.min(profileInsets.bottom(), result.bottom);
        }

        return insets.replace(result.left, result.top, result.right, result.bottom);
    }

    /**
     * Scans children from start toward stop, excluding stop, stepping by +1 or -1; start equal to
     * stop returns null. A child matching fragmentAcceptFlag returns at once, while acceptFlag
     * matches are remembered, the last one seen winning. A flag of 0 turns its test off. Example:
     * start 3, stop -1 visits 3, 2, 1, 0.
     */
    public View findFirstMatchingView(int start, int stop, int fragmentAcceptFlag, int acceptFlag) {
        BoundsCheck boundsFlag = (BoundsCheck) secondary;
        AxisHelper view = (AxisHelper) primary;
        int fragmentStart = view.parentStart();
        int viewEnd = view.parentEnd();
        int step = stop > start ? 1 : -1;
        View acceptableView = null;

        for (int i = start; i != stop; i += step) {
            View fragmentView;
            switch (view.kind) {
                case 0:
                    fragmentView = view.layoutManager.childAt(i);
                    break;
                default:
                    fragmentView = view.layoutManager.childAt(i);
                    break;
            }

            int viewStart = view.childStart(fragmentView);
            int fragmentEnd = view.childEnd(fragmentView);
            boundsFlag.parentStart = fragmentStart;
            boundsFlag.parentEnd = viewEnd;
            boundsFlag.childStart = viewStart;
            boundsFlag.childEnd = fragmentEnd;
            if (fragmentAcceptFlag != 0) {
                boundsFlag.flags = fragmentAcceptFlag;
                if (boundsFlag.matches()) {
                    return fragmentView;
                }
            }

            if (acceptFlag != 0) {
                boundsFlag.flags = acceptFlag;
                if (boundsFlag.matches()) {
                    acceptableView = fragmentView;
                }
            }
        }

        return acceptableView;
    }

    /**
     * After validation, an input configuration or session type 1 goes to Shared.fail, and the
     * return after each call stops the session from being created. Otherwise the output surfaces
     * are gathered in order and the session is opened with the spec's executor and callback on the
     * holder's handler.
     */
    public void createConfiguredSession(SessionRequest config) throws CameraAccessException {
        CameraDevice device = (CameraDevice) primary;
        checkSessionConfig(device, config);
        SessionSpec sessionConfig = config.spec;
        if (sessionConfig.inputConfiguration() != null) {
            Shared.fail("Reprocessing sessions not supported until API 23");
            return;
        }
        if (sessionConfig.sessionType() == 1) {
            Shared.fail("High speed capture sessions not supported until API 23");
            return;
        }
        List outputConfigs = sessionConfig.outputs();
        ArrayList outputs = collectSurfaces(outputConfigs);
        SessionCallbackAdapter cb = new SessionCallbackAdapter(sessionConfig.getExecutor(), sessionConfig.stateCallback());
        device.createCaptureSession(outputs, cb, ((CameraHandlerHolder) secondary).handler);
    }

    /**
     * getClass rejects a null device or state callback with NullPointerException. Null outputs or
     * a null executor go to Shared.fail and end the check early; otherwise every output entry
     * validates itself.
     */
    public static void checkSessionConfig(CameraDevice device, SessionRequest config) {
        device.getClass();
        SessionSpec sessionConfig = config.spec;
        sessionConfig.stateCallback().getClass();
        List<OutputEntry> outputConfigs = sessionConfig.outputs();
        if (outputConfigs == null) {
            Shared.fail("Invalid output configurations");
            return;
        }

        Executor executor = sessionConfig.getExecutor();
        if (executor == null) {
            Shared.fail("Invalid executor");
            return;
        }

        device.getId();
        for (OutputEntry config2 : outputConfigs) {
            config2.impl.validate();
        }
    }

    /**
     * Keeps the order of the output entries, one surface per entry.
     */
    public static ArrayList collectSurfaces(List outputConfigs) {
        ArrayList outputs = new ArrayList(outputConfigs.size());
        for (OutputEntry config : (List<OutputEntry>) outputConfigs) {
            outputs.add(config.impl.surface());
        }
        return outputs;
    }

}
