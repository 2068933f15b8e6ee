/*
 * Frames TLS records over an input and an output stream. The write path hashes handshake payloads,
 * compresses and encrypts them with the pending pair e and g, and prepends a 5-byte header. b()
 * reads one record, decrypts and decompresses it with the current pair f and d, and passes the
 * plaintext to the handler's processData. a(TlsCompression, TlsCipher) sets the pending pair and
 * a() copies it to the current pair. a(TlsClientContext) must run before any handshake hashing,
 * since it creates j.
 */
package org.spongycastle.crypto.tls;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.spongycastle.crypto.Digest;

final class b
{
    /**
     * d and f decode incoming records; e and g encode outgoing ones.
     */
    private TlsCompression d = null;
    private TlsCompression e = null;
    private TlsCipher      f = null;
    private TlsCipher      g = null;
    /**
     * Shared target buffer for both compress and decompress; e() drains it after each use.
     */
    private ByteArrayOutputStream h;

    private TlsClientContext i = null;
    private CombinedHash j = null;

    private TlsProtocolHandler a;
    private InputStream b;
    private OutputStream c;

    b(
        TlsProtocolHandler handler,
        InputStream input,
        OutputStream output)
    {
        this.h = new ByteArrayOutputStream();
        this.a = handler;
        this.b = input;
        this.c = output;

        // Pending and current fields start as the same null compression and null cipher objects.
        this.d = new TlsNullCompression();
        this.e = d;

        this.f = new TlsNullCipher();
        this.g = f;
    }

    private byte[] e()
    {
        byte[] tmp = h.toByteArray();
        // Reset so the next compress or decompress pass starts empty instead of appending to
        // earlier bytes.
        h.reset();
        return tmp;
    }

    final void a()
    {
        // Moves the decode side onto the pair last given to a(TlsCompression, TlsCipher); the
        // encode side already uses that pair.
        this.d = e;
        this.f = g;
    }

    final void a(TlsClientContext clientContext)
    {
        this.i = clientContext;
        this.j = new CombinedHash(clientContext);
    }

    final void a(TlsCompression pendingCompression, TlsCipher pendingCipher)
    {
        this.e = pendingCompression;
        this.g = pendingCipher;
    }

    protected final void a(
        short contentType,
        byte[] plaintext,
        int offset,
        int len)
        throws IOException
    {
        // Handshake records (type 22) feed the running hash j with their plaintext before
        // compression and encryption.
        if (contentType == 22)
        {
            /*
             * parse as handshake messages
             */
            a(plaintext, offset, len);
        }

        byte[] ciphertext;
        OutputStream cOut = e.compress(h);
        // When compress returns h itself, no compression applies and the plaintext is encrypted
        // directly. Otherwise it goes through cOut and the compressed bytes are drained from h.
        if (cOut == h)
        {
            ciphertext = g.encodePlaintext(contentType, plaintext, offset, len);
        }
        else
        {
            cOut.write(plaintext, offset, len);
            cOut.flush();
            byte[] compressed = e();

            ciphertext = g.encodePlaintext(contentType, compressed, 0, compressed.length);
        }

        // The header takes 5 bytes: type at 0, version at 1-2 and length at 3-4. For example, 32
        // ciphertext bytes give a 37-byte record with length 0x0020.
        byte[] r = new byte[ciphertext.length + 5];
        TlsUtils.writeUint8(contentType, r, 0);
        TlsUtils.writeVersion(ProtocolVersion.TLSv10, r, 1); // Note: For record format, the version number used is still TLS 1.0
        TlsUtils.writeUint16(ciphertext.length, r, 3);
        System.arraycopy(ciphertext, 0, r, 5, ciphertext.length);
        c.write(r);
        c.flush();
    }

    final void a(byte[] message, int offset, int len)
    {
        j.update(message, offset, len);
    }

    final byte[] a(byte[] issuer)
    {
        Digest tmpDigest = new CombinedHash(j);
        boolean issuerSupplied = false;
        // Issuer bytes are added only when the server version is below TLS 1.0 and issuer is
        // non-null. Otherwise the digest covers only what j has been fed.
        if (!(i.getServerVersion().getFullVersion() >= ProtocolVersion.TLSv10.getFullVersion()) &&
            issuer != null)
        {
            issuerSupplied = true;
        }

        if (issuerSupplied)
        {
            tmpDigest.update(issuer, 0, issuer.length);
        }

        byte[] result = new byte[tmpDigest.getDigestSize()];
        tmpDigest.doFinal(result, 0);
        return result;
    }

    public final void b() throws IOException
    {
        short type = TlsUtils.readUint8(b);
        ProtocolVersion version = TlsUtils.readVersion(b);
        // A record whose version is not exactly TLS 1.0 is rejected before its length or body is
        // read.
        if (!ProtocolVersion.TLSv10.equals(version))
        {
            // illegal_parameter
            throw new TlsFatalAlert((short) 47);
        }
        int len = TlsUtils.readUint16(b);
        byte[] tmp = new byte[len];
        TlsUtils.readFully(tmp, b);

        // Decrypt, then decompress: the reverse of the write order.
        byte[] plaintext = f.decodeCiphertext(type, tmp, 0, tmp.length);

        OutputStream cOut = d.decompress(h);
        if (cOut == h)
        {
            // no decompression needed
            a.processData(type, plaintext, 0, plaintext.length);
        }
        else
        {
            cOut.write(plaintext, 0, plaintext.length);
            cOut.flush();
            byte[] tmpDecompressed = e();
            a.processData(type, tmpDecompressed, 0, tmpDecompressed.length);
        }
    }

    protected final void c()
    {
        // Both streams are closed even if the first close fails; when both fail, the output
        // stream's exception is the one thrown.
        IOException e = null;
        try
        {
            b.close();
        }
        catch (IOException ex)
        {
            e = ex;
        }

        try
        {
            c.close();
        }
        catch (IOException ex)
        {
            e = ex;
        }

        if (e != null)
        {
            // rethrowUnchecked throws the IOException itself; the throw here only tells the
            // compiler this path ends.
            throw rethrowUnchecked(e);
        }
    }

    protected final void d() throws IOException
    {
        c.flush();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
