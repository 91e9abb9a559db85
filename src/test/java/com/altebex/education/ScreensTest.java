/*
 * Signs in as a teacher or a parent, visits the main tabs, and then opens every activity in
 * ARouter's generated route tables, leaving out paths meant for the other role. Each route becomes
 * an intent with an extra for each declared parameter. Serializable extras are beans of the type
 * that the generated Autowired class casts to, which is read from its bytecode with ASM. Failures
 * are gathered across all routes and reported together, so one broken screen does not hide the
 * others.
 */
package com.altebex.education;

import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The main tabs and every screen of the route tables open for a signed-in teacher and parent, with extras of
 * the types each screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyRoutedActivityOpensForATeacher() throws Exception {
        openAll("TEACHER", "13900000001");
    }

    @Test
    public void everyRoutedActivityOpensForAParent() throws Exception {
        openAll("PARENT", "13900000002");
    }

    /**
     * A route that throws is recorded and the loop continues; the assertion at the end lists every
     * failure.
     */
    private static void openAll(String type, String account) throws Exception {
        List<String> failures = new ArrayList<>();
        AppDriver app = new AppDriver();
        Users.add(app, account, type);
        AccountHelper.getInstance().setShowSplash();
        app.launch();
        Users.loginBySms(app, account);
        // The failure message is the current screen, showing where login ended.
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        // The tabs are visited from last to first, so the loop ends on tab 0 with each tab's
        // requests settled.
        for (int tab = 3; tab >= 0; tab--) {
            ((MainActivity) app.current()).moveToPage(tab);
            app.settle();
        }
        // Lowercase because it is matched against route paths; for type PARENT, every path
        // containing "teacher" is skipped.
        String otherRole = "TEACHER".equals(type) ? "parent" : "teacher";
        for (RouteMeta route : routes().values()) {
            if (route.getPath().contains(otherRole)) {
                continue;
            }
            try {
                app.open(intent(route));
            } catch (Throwable e) {
                failures.add(type + " " + route.getPath() + ": " + e);
                e.printStackTrace();
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static Map<String, RouteMeta> routes() throws Exception {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // The root table maps group names to group classes, and each group then fills in
        // path-to-route entries. A TreeMap keeps the routes in path order.
        new ARouter$$Root$$app().loadInto(groups);
        Map<String, RouteMeta> routes = new TreeMap<>();
        for (Class<? extends IRouteGroup> group : groups.values()) {
            group.getConstructor().newInstance().loadInto(routes);
        }
        return routes;
    }

    private static Intent intent(RouteMeta route) throws Exception {
        Intent intent = new Intent(AppDriver.application(), route.getDestination());
        // A route with no parameters gets a bare intent.
        if (route.getParamsType() == null) {
            return intent;
        }
        for (Map.Entry<String, Integer> param : route.getParamsType().entrySet()) {
            String name = param.getKey();
            switch (param.getValue()) {
                case 0:
                    intent.putExtra(name, false);
                    break;
                case 3:
                    intent.putExtra(name, 1);
                    break;
                case 4:
                    intent.putExtra(name, 1L);
                    break;
                case 8:
                    intent.putExtra(name, "1");
                    break;
                case 9:
                    // The filled bean must be Serializable; if it is not, the cast fails and the
                    // route is recorded as a failure.
                    intent.putExtra(name, (Serializable) filled(fieldType(route.getDestination(), name)));
                    break;
                // An unhandled parameter kind fails that route with its path, name and kind
                // instead of being left out.
                default:
                    throw new AssertionError(route.getPath() + " " + name + " " + param.getValue());
            }
        }
        return intent;
    }

    /** A bean of this type with its number and text fields set, as the screens that open it hand it on. */
    private static Object filled(Class<?> type) throws Exception {
        // The bean type needs a public no-argument constructor.
        Object bean = type.getConstructor().newInstance();
        // Only the app's own classes get their fields set, and only fields declared on the class
        // itself, not inherited ones; other types keep their constructor defaults.
        for (Field field : type.getName().startsWith("com.altebex") ? type.getDeclaredFields() : new Field[0]) {
            Class<?> kind = field.getType();
            // String fields get "1", int and Integer fields get 1, long and Long fields get 1L;
            // any other kind is null and left unset, as are static fields.
            Object value = kind == String.class ? "1" : kind == Integer.class || kind == int.class ? (Object) 1
                    : kind == Long.class || kind == long.class ? (Object) 1L : null;
            if (value != null && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(bean, value);
            }
        }
        return bean;
    }

    /** The type the route's generated Autowired class casts this extra to (@Autowired is not kept at runtime). */
    private static Class<?> fieldType(Class<?> type, String name) throws Exception {
        // A one-element array, because the anonymous visitor cannot assign a local variable.
        String[] found = new String[1];
        // For a class com.x.Bean, this reads com/x/Bean$$ARouter$$Autowired.class from the same
        // class loader.
        try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + "$$ARouter$$Autowired.class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String method, String descriptor, String signature, String[] exceptions) {
                    return new MethodVisitor(Opcodes.ASM9) {
                        // The last constant loaded; the matched sequence is ldc name, then
                        // getSerializableExtra, then checkcast.
                        private Object constant;
                        private boolean read;

                        @Override
                        public void visitLdcInsn(Object value) {
                            constant = value;
                        }

                        @Override
                        public void visitMethodInsn(int opcode, String owner, String called, String desc, boolean itf) {
                            // Any method call resets read, so only a getSerializableExtra call
                            // right after loading this name counts.
                            read = name.equals(constant) && called.equals("getSerializableExtra");
                        }

                        @Override
                        public void visitTypeInsn(int opcode, String cast) {
                            if (read && opcode == Opcodes.CHECKCAST) {
                                // Internal names use slashes; com/x/Bean becomes com.x.Bean.
                                found[0] = cast.replace('/', '.');
                                read = false;
                            }
                        }
                    };
                }
            }, 0);
        }
        if (found[0] == null) {
            throw new AssertionError(type + " has no extra " + name);
        }
        // Passing false loads the class without running its static initialisers.
        return Class.forName(found[0], false, type.getClassLoader());
    }
}
