#!/usr/bin/env python3
"""Stand-in for the company's CRM server, which can't be had here.

Serves the app's API (api/ApiService.kt) over HTTPS on 127.0.0.1 from a JSON data file that it
reads again on every request, so an edit shows at once. Records carry a day offset from today
("day": 0 today, 1 tomorrow, -2 two days ago) that becomes a yyyy-MM-dd date in the answer, so the
data never goes stale. Requests are checked as ApiKeyInterceptor sends them: a wrong X-API-Key gives
401, an X-CRM-Login / X-CRM-Password that matches no user gives 403, an Accept header without
application/json gives 406, a data file that can't be read gives 500, any other path 404.

At start it makes a self-signed certificate for IP 127.0.0.1 and a PKCS12 trust store holding it
in stubs/.certs/ (kept when they are already there) and prints the trust store's path: the JVM that
runs the app takes it as javax.net.ssl.trustStore.

    python3 stubs/crm_server.py --port 8443 --data stubs/crm_data.json
"""
import argparse
import datetime
import json
import os
import ssl
import subprocess
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CERTS = os.path.join(os.path.dirname(os.path.abspath(__file__)), ".certs")
TRUSTSTORE_PASSWORD = "changeit"
FUTURE_DAYS = 14

# For each schedule type: the answer's list field, the date field of its rows, the field its rows
# are grouped by (the app puts a header wherever that value changes), and whether it has future/.
TYPES = {
    "delivery": ("trips", None, None, False),
    "mounting": ("assignments", "mounting_date", "team_name", True),
    "measurements": ("measurements", "planned_date", "measurer_name", True),
    "production": ("orders", "ready_date", None, False),
}
ROUTES = {
    f"/api/schedule/{kind}/{period}/": (kind, period)
    for kind, (_, _, _, has_future) in TYPES.items()
    for period in (("today", "next", "future") if has_future else ("today", "next"))
}


def make_certificate():
    key, cert, store = (os.path.join(CERTS, name) for name in ("server.key", "server.crt", "truststore.p12"))
    if not all(os.path.exists(path) for path in (key, cert, store)):
        os.makedirs(CERTS, exist_ok=True)
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "3650",
                        "-subj", "/CN=127.0.0.1", "-addext", "subjectAltName=IP:127.0.0.1",
                        "-keyout", key, "-out", cert], check=True, capture_output=True)
        if os.path.exists(store):
            os.remove(store)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "crm-stand-in", "-file", cert,
                        "-keystore", store, "-storetype", "PKCS12", "-storepass", TRUSTSTORE_PASSWORD],
                       check=True, capture_output=True)
    return key, cert, store


def rows_of_day(records, kind, day):
    rows = [r for r in records if r["day"] == day]
    if kind == "measurements" and day == 0:
        # A measurement still new from an earlier day stays on today's list as overdue.
        rows += [r for r in records if r["day"] < 0 and r.get("status") == "new"]
    group = TYPES[kind][2]
    return sorted(rows, key=lambda r: r.get(group) or "") if group else rows


def as_row(kind, record, today):
    row = {k: v for k, v in record.items() if k != "day"}
    date_field = TYPES[kind][1]
    if date_field:
        row[date_field] = (today + datetime.timedelta(days=record["day"])).isoformat()
    if kind == "measurements":
        row["is_overdue"] = record["day"] < 0
        row["overdue_days"] = max(0, -record["day"])
    return row


def schedule(data, kind, period, today):
    records = data.get(kind, [])
    if period == "today":
        days = [0]
    elif period == "next":
        days = [min((r["day"] for r in records if r["day"] > 0), default=1)]
    else:
        days = range(FUTURE_DAYS)
    rows = [as_row(kind, r, today) for day in days for r in rows_of_day(records, kind, day)]
    if period == "future":
        rows.sort(key=lambda row: row[TYPES[kind][1]])
    answer = {"type": kind, "date": (today + datetime.timedelta(days=days[0])).isoformat(),
              "no_orders": not rows, TYPES[kind][0]: rows}
    if kind in ("delivery", "mounting"):
        answer["schedule_ready"] = days[0] not in data.get("schedule_not_ready", {}).get(kind, [])
    return answer


class Handler(BaseHTTPRequestHandler):
    data_file = None

    def do_GET(self):
        try:
            with open(self.data_file, encoding="utf-8") as f:
                data = json.load(f)
        except (OSError, ValueError) as e:
            return self.answer(500, {"detail": f"data file: {e}"})
        if self.headers.get("X-API-Key") != data["api_key"]:
            return self.answer(401, {"detail": "invalid API key"})
        login, password = self.headers.get("X-CRM-Login"), self.headers.get("X-CRM-Password")
        if not any(u["login"] == login and u["password"] == password for u in data["users"]):
            return self.answer(403, {"detail": "invalid CRM login or password"})
        if "application/json" not in self.headers.get("Accept", ""):
            return self.answer(406, {"detail": "answers are JSON only"})

        url = urlsplit(self.path)
        today = datetime.date.today()
        if url.path == "/api/employees/by-role/":
            role = parse_qs(url.query).get("role", [""])[0]
            employees = [{k: e[k] for k in ("id", "full_name", "position")}
                         for e in data["employees"] if e["role"] == role]
            return self.answer(200, {"employees": employees})
        if url.path in ROUTES:
            return self.answer(200, schedule(data, *ROUTES[url.path], today))
        self.answer(404, {"detail": "not found"})

    def answer(self, code, body):
        payload = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the CRM server")
    parser.add_argument("--port", type=int, default=8443)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "crm_data.json"))
    args = parser.parse_args()

    key, cert, store = make_certificate()
    Handler.data_file = os.path.abspath(args.data)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print(f"trust store: {store} (password {TRUSTSTORE_PASSWORD})", flush=True)
    print(f"serving https://127.0.0.1:{server.server_address[1]} from {Handler.data_file}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
