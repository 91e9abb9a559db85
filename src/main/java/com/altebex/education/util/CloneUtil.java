/*
 * Makes a deep copy by writing the object through Java serialization into a byte array and reading
 * it back; every object reachable from it must be Serializable or writeObject throws an
 * IOException.
 */
package com.altebex.education.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CloneUtil {

    private CloneUtil(){
        // Throwing here blocks instantiation, even through reflection.
        throw new AssertionError();
    }

    public static <T extends Serializable> T clone(T obj) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(out);
        oos.writeObject(obj);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(in);
        // Unchecked cast; the copy has the same runtime class as obj.
        return (T) ois.readObject();
    }
}
