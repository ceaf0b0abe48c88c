// Stand-in for Mixin's transformer: weaves coldwar.mixins.json's mixins into their target class files at build time.
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.lang.annotation.*;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

/**
 * The weaver rewrites compiled class files in the folder given as the first argument, merging each
 * mixin named in that folder's mixin config into its targets and overwriting their .class files,
 * whereas Mixin applies mixins in memory while target classes load.
 */
public final class MixinWeaver implements Opcodes {
    @Target(ElementType.TYPE) @Retention(RetentionPolicy.CLASS)
    public @interface Woven { String[] value(); }

    private static final String PKG = "org/spongepowered/asm/mixin/";
    private static final String MIXIN = "L" + PKG + "Mixin;", SHADOW = "L" + PKG + "Shadow;", INJECT = "L" + PKG + "injection/Inject;";
    private static final String CI = PKG + "injection/callback/CallbackInfo", CIR = PKG + "injection/callback/CallbackInfoReturnable";
    private static final String WOVEN = Type.getDescriptor(Woven.class);
    private static final String[] BOX = {null, "Boolean", "Character", "Byte", "Short", "Integer", "Float", "Long", "Double"};

    private final Path dir;
    private final Map<String, String[]> supers = new HashMap<>();

    private MixinWeaver(Path dir) { this.dir = dir; }

    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args[0]);
        Path cfg = dir.resolve("coldwar.mixins.json");
        if (!Files.isRegularFile(cfg)) throw new IllegalStateException("Mixin config not found: " + cfg);
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(cfg), "UTF-8")).getAsJsonObject();
        String pkg = json.get("package").getAsString().replace('.', '/');
        MixinWeaver w = new MixinWeaver(dir);
        int n = 0;
        // Both lists are woven into the same class files, so client mixins take effect on every
        // side, unlike Mixin, which applies the client list only on the client.
        for (String key : new String[] {"mixins", "client"}) {
            for (JsonElement e : json.getAsJsonArray(key)) n += w.weave(pkg + "/" + e.getAsString().replace('.', '/'));
        }
        System.out.println("woven " + n + " mixin(s)");
    }

    @SuppressWarnings("unchecked")
    private int weave(String mixin) throws IOException {
        ClassNode probe = read(mixin);
        AnnotationNode ann = find(probe.invisibleAnnotations, probe.visibleAnnotations, MIXIN);
        List<Type> targets = ann == null ? null : (List<Type>) value(ann, "value");
        if (targets == null || targets.isEmpty()) throw new IllegalStateException(mixin + " has no @Mixin target");
        String simple = mixin.substring(mixin.lastIndexOf('/') + 1);
        int n = 0;
        for (Type t : targets) {
            ClassNode target = read(t.getInternalName());
            AnnotationNode mark = find(target.invisibleAnnotations, null, WOVEN);
            if (mark != null && ((List<String>) value(mark, "value")).contains(mixin)) {
                System.out.println("already woven " + simple + " -> " + target.name);
                continue;
            }
            merge(read(mixin), target);
            if (mark == null) {
                (mark = new AnnotationNode(WOVEN)).values = new ArrayList<>(Arrays.asList("value", new ArrayList<String>()));
                if (target.invisibleAnnotations == null) target.invisibleAnnotations = new ArrayList<>();
                target.invisibleAnnotations.add(mark);
            }
            ((List<String>) value(mark, "value")).add(mixin);
            ClassWriter cw = new Writer();
            target.accept(cw);
            Files.write(dir.resolve(target.name + ".class"), cw.toByteArray());
            System.out.println("woven " + simple + " -> " + target.name);
            n++;
        }
        return n;
    }

    private ClassNode read(String name) throws IOException {
        Path p = dir.resolve(name + ".class");
        if (!Files.isRegularFile(p)) throw new IllegalStateException("Class not found in " + dir + ": " + name);
        ClassNode cn = new ClassNode();
        new ClassReader(Files.readAllBytes(p)).accept(cn, ClassReader.SKIP_FRAMES);
        return cn;
    }

    @SuppressWarnings("unchecked")
    private static void merge(ClassNode mx, ClassNode tg) {
        String from = mx.name, suffix = "$" + from.substring(from.lastIndexOf('/') + 1).replace('$', '_');
        Map<String, String> renames = new HashMap<>();
        for (MethodNode m : mx.methods) if ((m.access & (ACC_SYNTHETIC | ACC_BRIDGE)) == ACC_SYNTHETIC) renames.put(m.name + m.desc, m.name + suffix);
        new Remap(from, tg.name, renames).apply(mx);

        List<MethodNode> own = new ArrayList<>(tg.methods);
        Map<MethodNode, AbstractInsnNode[]> rets = new HashMap<>();
        for (MethodNode m : own) rets.put(m, m.instructions.toArray());
        for (MethodNode h : mx.methods) {
            AnnotationNode inj = find(h.invisibleAnnotations, h.visibleAnnotations, INJECT);
            if (inj == null) continue;
            boolean cancellable = Boolean.TRUE.equals(value(inj, "cancellable"));
            List<AnnotationNode> ats = (List<AnnotationNode>) value(inj, "at");
            for (String spec : (List<String>) value(inj, "method")) {
                List<MethodNode> hits = resolve(tg, own, spec, h);
                for (AnnotationNode at : ats) for (MethodNode m : hits) inject(tg, m, rets.get(m), h, (String) value(at, "value"), cancellable);
            }
        }

        for (FieldNode f : mx.fields) {
            if (tg.fields.stream().noneMatch(g -> g.name.equals(f.name) && g.desc.equals(f.desc))) tg.fields.add(f);
        }
        for (MethodNode m : mx.methods) {
            if (find(m.invisibleAnnotations, m.visibleAnnotations, SHADOW) != null || m.name.startsWith("<") || (m.access & ACC_ABSTRACT) != 0) continue;
            tg.methods.remove(method(tg, m.name, m.desc));
            tg.methods.add(m);
        }

        MethodNode mci = method(mx, "<clinit>", "()V");
        if (mci != null && hasCode(mci.instructions.getFirst())) {
            MethodNode tci = method(tg, "<clinit>", "()V");
            if (tci == null) {
                tg.methods.add(tci = new MethodNode(ACC_STATIC, "<clinit>", "()V", null, null));
                tci.instructions.add(new InsnNode(RETURN));
            }
            insertBeforeReturns(tci, mci, mci.instructions.getFirst(), 0);
        }
        for (MethodNode mc : mx.methods) {
            AbstractInsnNode sup = superCall(mc);
            if (sup == null || ((MethodInsnNode) sup).owner.equals(tg.name)) continue;
            for (MethodNode tc : own) {
                AbstractInsnNode ts = superCall(tc);
                if (hasCode(sup.getNext()) && ts != null && !((MethodInsnNode) ts).owner.equals(tg.name)) insertBeforeReturns(tc, mc, sup.getNext(), 1);
            }
            break;
        }
    }

    private static AbstractInsnNode superCall(MethodNode m) {
        if (!m.name.equals("<init>")) return null;
        int depth = 0;
        for (AbstractInsnNode n : m.instructions) {
            if (n.getOpcode() == NEW) depth++;
            else if (n.getOpcode() == INVOKESPECIAL && ((MethodInsnNode) n).name.equals("<init>") && depth-- == 0) return n;
        }
        return null;
    }

    private static boolean hasCode(AbstractInsnNode n) {
        for (; n != null; n = n.getNext()) if (n.getOpcode() >= 0 && n.getOpcode() != RETURN) return true;
        return false;
    }

    private static void insertBeforeReturns(MethodNode tm, MethodNode src, AbstractInsnNode from, int keep) {
        List<AbstractInsnNode> body = new ArrayList<>();
        for (AbstractInsnNode n = from; n != null; n = n.getNext()) if (!(n instanceof LineNumberNode || n instanceof FrameNode)) body.add(n);
        int shift = tm.maxLocals - keep;
        for (AbstractInsnNode ret : tm.instructions.toArray()) {
            if (ret.getOpcode() != RETURN) continue;
            Map<LabelNode, LabelNode> map = new HashMap<>();
            for (AbstractInsnNode n : src.instructions) if (n instanceof LabelNode) map.put((LabelNode) n, new LabelNode());
            LabelNode end = new LabelNode();
            InsnList il = new InsnList();
            for (AbstractInsnNode n : body) {
                AbstractInsnNode c = n.getOpcode() == RETURN ? new JumpInsnNode(GOTO, end) : n.clone(map);
                if (c instanceof VarInsnNode && ((VarInsnNode) c).var >= keep) ((VarInsnNode) c).var += shift;
                if (c instanceof IincInsnNode && ((IincInsnNode) c).var >= keep) ((IincInsnNode) c).var += shift;
                il.add(c);
            }
            il.add(end);
            for (TryCatchBlockNode t : src.tryCatchBlocks) if (body.contains(t.start)) tm.tryCatchBlocks.add(new TryCatchBlockNode(map.get(t.start), map.get(t.end), map.get(t.handler), t.type));
            tm.instructions.insertBefore(ret, il);
        }
        tm.maxLocals += src.maxLocals;
    }

    private static List<MethodNode> resolve(ClassNode tg, List<MethodNode> own, String spec, MethodNode h) {
        int p = spec.indexOf('(');
        String name = p < 0 ? spec : spec.substring(0, p);
        List<MethodNode> hits = new ArrayList<>();
        for (MethodNode m : own) {
            if (!m.name.equals(name) || (m.access & (ACC_ABSTRACT | ACC_NATIVE)) != 0) continue;
            if (p >= 0 ? m.desc.equals(spec.substring(p)) : (m.access & ACC_SYNTHETIC) == 0 && accepts(h, m)) hits.add(m);
        }
        if (hits.isEmpty()) throw new IllegalStateException("@Inject target " + spec + " not found in " + tg.name + " (handler " + h.name + h.desc + ")");
        return hits;
    }

    private static boolean accepts(MethodNode h, MethodNode m) {
        Type[] ha = Type.getArgumentTypes(h.desc), ma = Type.getArgumentTypes(m.desc);
        String cb = "L" + (Type.getReturnType(m.desc).getSort() == Type.VOID ? CI : CIR) + ";";
        if (ha.length == 0 || !ha[ha.length - 1].getDescriptor().equals(cb)) return false;
        return ha.length == 1 || ha.length == ma.length + 1 && Arrays.equals(Arrays.copyOf(ha, ma.length), ma);
    }

    private static void inject(ClassNode tg, MethodNode m, AbstractInsnNode[] rets, MethodNode h, String where, boolean cancellable) {
        Type ret = Type.getReturnType(m.desc);
        boolean isVoid = ret.getSort() == Type.VOID;
        if ("HEAD".equals(where)) {
            InsnList il = new InsnList();
            int cb = m.maxLocals++;
            newCallback(il, isVoid ? CI : CIR, m.name, cancellable, null, 0);
            il.add(new VarInsnNode(ASTORE, cb));
            call(il, tg, m, h, cb);
            if (cancellable) {
                LabelNode go = new LabelNode();
                il.add(new VarInsnNode(ALOAD, cb));
                il.add(new MethodInsnNode(INVOKEVIRTUAL, CI, "isCancelled", "()Z", false));
                il.add(new JumpInsnNode(IFEQ, go));
                if (!isVoid) returnValue(il, ret, cb);
                il.add(new InsnNode(ret.getOpcode(IRETURN)));
                il.add(go);
            }
            m.instructions.insert(il);
        } else if ("RETURN".equals(where)) {
            for (AbstractInsnNode n : rets) {
                if (n.getOpcode() < IRETURN || n.getOpcode() > RETURN) continue;
                InsnList il = new InsnList();
                int v = m.maxLocals;
                m.maxLocals += ret.getSize();
                if (!isVoid) il.add(new VarInsnNode(ret.getOpcode(ISTORE), v));
                newCallback(il, isVoid ? CI : CIR, m.name, cancellable, isVoid ? null : ret, v);
                int cb = m.maxLocals++;
                il.add(new VarInsnNode(ASTORE, cb));
                call(il, tg, m, h, cb);
                if (!isVoid) returnValue(il, ret, cb);
                m.instructions.insertBefore(n, il);
            }
        } else throw new IllegalStateException("Unsupported @At(\"" + where + "\") on handler " + h.name);
    }

    private static void newCallback(InsnList il, String type, String name, boolean cancellable, Type val, int local) {
        il.add(new TypeInsnNode(NEW, type));
        il.add(new InsnNode(DUP));
        il.add(new LdcInsnNode(name));
        il.add(new InsnNode(cancellable ? ICONST_1 : ICONST_0));
        if (val != null) il.add(new VarInsnNode(val.getOpcode(ILOAD), local));
        if (val != null && val.getSort() < Type.ARRAY) il.add(new MethodInsnNode(INVOKESTATIC, box(val), "valueOf", "(" + val.getDescriptor() + ")L" + box(val) + ";", false));
        il.add(new MethodInsnNode(INVOKESPECIAL, type, "<init>", val == null ? "(Ljava/lang/String;Z)V" : "(Ljava/lang/String;ZLjava/lang/Object;)V", false));
    }

    private static void returnValue(InsnList il, Type ret, int cb) {
        il.add(new VarInsnNode(ALOAD, cb));
        il.add(new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;", false));
        il.add(new TypeInsnNode(CHECKCAST, ret.getSort() >= Type.ARRAY ? ret.getInternalName() : box(ret)));
        if (ret.getSort() < Type.ARRAY) il.add(new MethodInsnNode(INVOKEVIRTUAL, box(ret), ret.getClassName() + "Value", "()" + ret.getDescriptor(), false));
    }

    private static String box(Type t) { return "java/lang/" + BOX[t.getSort()]; }

    private static void call(InsnList il, ClassNode tg, MethodNode m, MethodNode h, int cb) {
        boolean hStatic = (h.access & ACC_STATIC) != 0, itf = (tg.access & ACC_INTERFACE) != 0;
        if (!hStatic) il.add(new VarInsnNode(ALOAD, 0));
        if (Type.getArgumentTypes(h.desc).length > 1) {
            int i = (m.access & ACC_STATIC) != 0 ? 0 : 1;
            for (Type a : Type.getArgumentTypes(m.desc)) {
                il.add(new VarInsnNode(a.getOpcode(ILOAD), i));
                i += a.getSize();
            }
        }
        il.add(new VarInsnNode(ALOAD, cb));
        int op = hStatic ? INVOKESTATIC : (h.access & ACC_PRIVATE) != 0 ? INVOKESPECIAL : itf ? INVOKEINTERFACE : INVOKEVIRTUAL;
        il.add(new MethodInsnNode(op, tg.name, h.name, h.desc, itf));
    }

    private static MethodNode method(ClassNode c, String name, String desc) {
        for (MethodNode m : c.methods) if (m.name.equals(name) && m.desc.equals(desc)) return m;
        return null;
    }

    private static AnnotationNode find(List<AnnotationNode> a, List<AnnotationNode> b, String desc) {
        for (List<AnnotationNode> l : Arrays.asList(a, b)) if (l != null) for (AnnotationNode n : l) if (n.desc.equals(desc)) return n;
        return null;
    }

    private static Object value(AnnotationNode a, String key) {
        if (a.values != null) for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }

    private String[] info(String name) {
        return supers.computeIfAbsent(name, k -> {
            Path p = dir.resolve(k + ".class");
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try (InputStream in = Files.isRegularFile(p) ? Files.newInputStream(p)
                    : (cl != null ? cl : ClassLoader.getSystemClassLoader()).getResourceAsStream(k + ".class")) {
                if (in == null) throw new IllegalStateException("Class not found while computing frames: " + k);
                ClassReader r = new ClassReader(in);
                return new String[] {r.getSuperName(), (r.getAccess() & ACC_INTERFACE) != 0 ? "i" : ""};
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private final class Writer extends ClassWriter {
        Writer() { super(COMPUTE_FRAMES | COMPUTE_MAXS); }

        @Override
        protected String getCommonSuperClass(String a, String b) {
            if (!info(a)[1].isEmpty() || !info(b)[1].isEmpty()) return "java/lang/Object";
            List<String> chain = new ArrayList<>();
            for (String c = a; c != null; c = info(c)[0]) chain.add(c);
            for (String c = b; c != null; c = info(c)[0]) if (chain.contains(c)) return c;
            return "java/lang/Object";
        }
    }

    // Points every reference to the mixin at the target and renames the mixin's synthetic methods.
    private static final class Remap {
        private final String from, to;
        private final Map<String, String> renames;

        Remap(String from, String to, Map<String, String> renames) { this.from = from; this.to = to; this.renames = renames; }

        String name(String n) { return n == null ? null : n.equals(from) ? to : n.startsWith("[") ? desc(n) : n; }

        String desc(String d) { return d == null ? null : d.replace("L" + from + ";", "L" + to + ";").replace("L" + from + "<", "L" + to + "<"); }

        String method(String owner, String name, String desc) { return from.equals(owner) ? renames.getOrDefault(name + desc, name) : name; }

        Object value(Object v) {
            if (v instanceof Type) {
                Type t = (Type) v;
                return t.getSort() == Type.OBJECT ? Type.getObjectType(name(t.getInternalName())) : Type.getType(desc(t.getDescriptor()));
            }
            if (!(v instanceof Handle)) return v;
            Handle h = (Handle) v;
            return new Handle(h.getTag(), name(h.getOwner()), method(h.getOwner(), h.getName(), h.getDesc()), desc(h.getDesc()), h.isInterface());
        }

        void apply(ClassNode c) {
            for (FieldNode f : c.fields) { f.desc = desc(f.desc); f.signature = desc(f.signature); }
            for (MethodNode m : c.methods) {
                m.name = method(from, m.name, m.desc);
                m.desc = desc(m.desc);
                m.signature = desc(m.signature);
                m.localVariables = null;
                for (TryCatchBlockNode t : m.tryCatchBlocks) t.type = name(t.type);
                for (AbstractInsnNode n : m.instructions) {
                    if (n instanceof FieldInsnNode) {
                        FieldInsnNode f = (FieldInsnNode) n;
                        f.owner = name(f.owner);
                        f.desc = desc(f.desc);
                    } else if (n instanceof MethodInsnNode) {
                        MethodInsnNode mi = (MethodInsnNode) n;
                        mi.name = method(mi.owner, mi.name, mi.desc);
                        mi.owner = name(mi.owner);
                        mi.desc = desc(mi.desc);
                    } else if (n instanceof InvokeDynamicInsnNode) {
                        InvokeDynamicInsnNode d = (InvokeDynamicInsnNode) n;
                        d.desc = desc(d.desc);
                        d.bsm = (Handle) value(d.bsm);
                        for (int i = 0; i < d.bsmArgs.length; i++) d.bsmArgs[i] = value(d.bsmArgs[i]);
                    } else if (n instanceof TypeInsnNode) ((TypeInsnNode) n).desc = name(((TypeInsnNode) n).desc);
                    else if (n instanceof LdcInsnNode) ((LdcInsnNode) n).cst = value(((LdcInsnNode) n).cst);
                }
            }
        }
    }
}
